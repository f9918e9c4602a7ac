/*
 * A tree node holding lists of fragments and view model stores, plus child nodes. The constructor
 * keeps the given list references, so changes to those lists show through the getters.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import java.util.List;

public class TreeNode {
   public final List<Fragment> entries;
   public final List<TreeNode> subNodes;
   public final List<ViewModelStore> labels;

   public TreeNode(List<Fragment> entries, List<TreeNode> subNodes, List<ViewModelStore> labels) {
      this.entries = entries;
      this.subNodes = subNodes;
      this.labels = labels;
   }

   public List<TreeNode> getSubNodes() {
      return subNodes;
   }

   public List<Fragment> getEntries() {
      return entries;
   }

   public List<ViewModelStore> getLabels() {
      return labels;
   }
}
