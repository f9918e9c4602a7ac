/*
 * Declares callbacks named after the stages of an Android fragment's lifecycle. They run from
 * inflation and creation through view creation, start, resume, state saving, pause, stop and
 * destruction, plus low memory.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycle {
  void onInflate(Activity activity, Bundle options, Bundle savedInstanceState);

  void onCreate(Bundle savedInstanceState);

  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  void onStart();

  void onResume();

  void onSaveInstanceState(Bundle outState);

  void onPause();

  void onStop();

  void onDestroyView();

  void onDestroy();

  void onLowMemory();
}
