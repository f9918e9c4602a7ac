/*
 * Mutable holder for one RegisterMethod and one UnregisterMethod, both typed on ApiSpec.Client.
 */
package unnamed;

public final class PairState
{
    public RegisterMethod<ApiSpec.Client, ?> primary;
    public UnregisterMethod<ApiSpec.Client, ?> secondary;
}
