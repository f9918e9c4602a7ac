/*
 * Abstract ApiTask whose subclasses report, for a given API call context, whether they support it
 * and which ApiFeature values go with it.
 */
package unnamed;

public abstract class TypedFeatureProvider extends ApiTask
{
    public TypedFeatureProvider(int clientCapacity)
    {
        super(clientCapacity);
    }


    public abstract ApiFeature[] getFeatures(ApiOperations.ApiCallContext<?> context);
    public abstract boolean supports(ApiOperations.ApiCallContext<?> context);
}
