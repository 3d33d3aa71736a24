// Stand-in for Forge's ModelProperty: an identity key for a value in ModelData.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
    public ModelProperty() {
    }
}
