// Stand-in for AE2's SlotPosition.
package appeng.client.gui.style;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import appeng.client.gui.layout.SlotGridLayout;

public class SlotPosition extends Position {
	@Nullable
	private final SlotGridLayout grid;

	public SlotPosition(Position position, @Nullable SlotGridLayout grid) {
		super(position.getLeft(), position.getTop(), position.getRight(), position.getBottom());
		this.grid = grid;
	}

	static SlotPosition fromJson(JsonObject json) {
		SlotGridLayout grid = json.has("grid") ? SlotGridLayout.valueOf(json.get("grid").getAsString()) : null;
		return new SlotPosition(Position.fromJson(json), grid);
	}

	@Nullable
	public SlotGridLayout getGrid() {
		return grid;
	}
}
