package unnamed;

import androidx.compose.ui.graphics.vector.GroupComponent;

/** GroupComponent, the root group of a vector. */
public final class e31 {
	public final GroupComponent group;

	public e31(GroupComponent group) {
		this.group = group;
	}
}
