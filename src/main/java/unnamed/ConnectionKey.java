/*
 * Key pairing an Api with its options. Equality compares both, but a key with released set equals
 * no other key object, only itself. hashCode returns the stored hash field rather than deriving it
 * from api or options.
 */
package unnamed;

public final class ConnectionKey<O extends Api.ApiOptions> {
  public O options;
  public Api<O> api;

  public int hash;
  public boolean released;

  public final String getApiName() {
    return this.api.getName();
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this)
      return true;

    if(!(obj instanceof ConnectionKey))
      return false;

    ConnectionKey<?> other = (ConnectionKey)obj;
    return !this.released && !other.released && ObjectHelper.equal(this.api, other.api) && ObjectHelper.equal(this.options, other.options);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
