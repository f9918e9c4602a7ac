/*
 * Exception holding each queried API handle's result. Its message opens with one of two summary
 * sentences, followed by every entry as "apiName: result", joined with "; ". Both parts come from
 * String.valueOf, so a null name or result text prints as "null".
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class ResultBundle extends Exception {
	public final CompactMap<ApiHandle<?>, ApiResult> resultMap;
	public ResultBundle(CompactMap<ApiHandle<?>, ApiResult> resultMap) {
		this.resultMap = resultMap;
	}
	@Override public String getMessage() {
		ArrayList<String> keys = new ArrayList<>();
		boolean allAreOk = true;
		for (ApiHandle<?> key : resultMap.keySet()) {
			ApiResult result = resultMap.get(key);
			// allAreOk stays true only when no result reports isSuccess(). An empty map also keeps
			// it true, so the message is the "None" sentence with nothing after it.
			if (result.isSuccess()) allAreOk = false;
			String apiName = key.getApiName();
			String errStr = String.valueOf(result);
			keys.add(new StringBuilder(String.valueOf(apiName).length() + 2 + String.valueOf(errStr).length()).append(apiName).append(": ").append(errStr).toString());
		}
		StringBuilder message = new StringBuilder();
		if (allAreOk) {
			message.append("None of the queried APIs are available. ");
		} else {
			message.append("Some of the queried APIs are unavailable. ");
		}
		message.append(TextUtils.join("; ", keys));
		return message.toString();
	}
}
