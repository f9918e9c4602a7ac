/*
 * Ignores the requested class and always builds a LoaderRegistry.LoaderModel.
 */
package unnamed;

public final class DefaultViewModelFactory implements ModelProvider.Factory
{
    @Override
    public <T extends ScopedModel> T create(Class<T> modelClass)
    {
        // The cast is unchecked, so asking for another class fails only where the caller uses the
        // result as that class.
        return (T) new LoaderRegistry.LoaderModel();
    }
}
