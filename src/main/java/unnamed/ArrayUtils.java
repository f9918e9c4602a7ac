package unnamed;

public final class ArrayUtils {

	/**
	 * Checks if the element exists in the array.
	 * 
	 * @param array The array to check
	 * @param element The element to look for 
	 * @return true if the element is in the array.
	 */
	public static <T> boolean containsElement(T[] array, T element) {
		// A null array counts as empty and gives false; the loop stops at the first match.
		int length = (array != null) ? array.length : 0;
		int i = 0;

		int indexFound = -1;
		for (i = 0; i < length; i++) {
			if (ObjectHelper.equal(array[i], element)) {
				indexFound = i;
				break;
			}
		}

		return indexFound >= 0;
	}

}
