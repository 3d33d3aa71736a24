// Stand-in for Forge's ModelProperty.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
	public ModelProperty() {
	}
}
