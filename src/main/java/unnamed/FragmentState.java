/*
 * Snapshot of a fragment's identity, position and flags that can be written to a Parcel, read
 * back, and turned into a live fragment again. The fragment-taking constructor copies the fields.
 * writeToParcel and the Parcel constructor must use the same field order. instantiate builds the
 * fragment only once and caches it, but on every call it reattaches the tree node and resource
 * registry it is given.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class FragmentState implements Parcelable {

  public final boolean detached;
  public final String className;
  public final boolean fromLayout;
  public final boolean hidden;
  public final int index;
  /**
   * Cached fragment built by instantiate. It is null until the first call, and later calls return
   * this same object.
   */
  public Fragment instance;
  public final Bundle arguments;
  public final int containerId;
  public final int fragmentId;
  /**
   * Left null by the fragment-copying constructor and filled by the Parcel constructor. When
   * present, it is handed to the rebuilt fragment.
   */
  public Bundle savedFragmentState;
  public final String tag;
  public final boolean retainInstance;


  public FragmentState(Fragment fragment) {
    this.className = fragment.getClass().getName();
    this.index = fragment.index;
    this.fromLayout = fragment.fromLayout;
    this.containerId = fragment.containerId;
    this.fragmentId = fragment.fragmentId;
    this.tag = fragment.tag;
    this.retainInstance = fragment.retainInstance;
    this.detached = fragment.detached;
    this.arguments = fragment.arguments;
    this.hidden = fragment.hidden;
  }

  public Fragment instantiate(HostCallbacks hostCallbacks, ViewProvider viewProvider, Fragment fragment,
                              TreeNode treeNode, ResourceRegistry resourceRegistry) {
    if (this.instance == null) {
      Context context = hostCallbacks.getContext();
      // The bundles can contain app-defined Parcelable types, so they get the app's class loader
      // before anything is read out of them.
      if (this.arguments != null) {
        this.arguments.setClassLoader(context.getClassLoader());
      }
      // A supplied viewProvider takes over creating the fragment by class name; otherwise the
      // static Fragment.instantiate is used.
      if (viewProvider != null) {
        this.instance = viewProvider.instantiate(context, this.className, this.arguments);
      } else {
        this.instance = Fragment.instantiate(context, this.className, this.arguments);
      }
      if (this.savedFragmentState != null) {
        this.savedFragmentState.setClassLoader(context.getClassLoader());
        this.instance.savedFragmentState = this.savedFragmentState;
      }
      // Copies index, container, tag and flags back onto the new fragment, and sets restored to
      // true because it comes from saved state.
      this.instance.setIndex(this.index, fragment);
      this.instance.fromLayout = this.fromLayout;
      this.instance.restored = true;
      this.instance.containerId = this.containerId;
      this.instance.fragmentId = this.fragmentId;
      this.instance.tag = this.tag;
      this.instance.retainInstance = this.retainInstance;
      this.instance.detached = this.detached;
      this.instance.hidden = this.hidden;
      this.instance.fragmentManager = hostCallbacks.fragmentManager;
      if (FragmentLogging.DEBUG) {
        Log.v("FragmentManager", "Instantiated fragment " + this.instance);
      }
    }
    // These two are assigned even when the cached instance is returned, so a repeated call
    // replaces the previous tree node and registry.
    this.instance.treeNode = treeNode;
    this.instance.resourceRegistry = resourceRegistry;
    return this.instance;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.className);
    parcel.writeInt(this.index);
    // Booleans are written as 1 or 0, and the Parcel constructor treats any nonzero int as true.
    // Inserting or reordering a write here needs the same change in the reading constructor.
    parcel.writeInt(this.fromLayout ? 1 : 0);
    parcel.writeInt(this.containerId);
    parcel.writeInt(this.fragmentId);
    parcel.writeString(this.tag);
    parcel.writeInt(this.retainInstance ? 1 : 0);
    parcel.writeInt(this.detached ? 1 : 0);
    parcel.writeBundle(this.arguments);
    parcel.writeInt(this.hidden ? 1 : 0);
    parcel.writeBundle(this.savedFragmentState);
  }

  public static final Creator<FragmentState> CREATOR = new FragmentStateCreator();

  public FragmentState(Parcel parcel) {
    boolean isHidden = true;
    this.className = parcel.readString();
    this.index = parcel.readInt();
    this.fromLayout = parcel.readInt() != 0;
    this.containerId = parcel.readInt();
    this.fragmentId = parcel.readInt();
    this.tag = parcel.readString();
    this.retainInstance = parcel.readInt() != 0;
    this.detached = parcel.readInt() != 0;
    this.arguments = parcel.readBundle();
    // Same rule as the other flags: 0 reads as false, any other value as true.
    if (parcel.readInt() == 0) {
      isHidden = false;
    }
    this.hidden = isHidden;
    this.savedFragmentState = parcel.readBundle();
  }
}
