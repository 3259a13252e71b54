package unnamed;

import androidx.compose.ui.graphics.vector.GroupComponent;

/** GroupComponent, the root group of a vector. */
public final class VectorGroup {
	public final GroupComponent group;

	public VectorGroup(GroupComponent group) {
		this.group = group;
	}
}
