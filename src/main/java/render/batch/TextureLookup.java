package render.batch;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.Texture;

public interface TextureLookup {

    Texture load(String name);

    /**
     * Lookup that loads textures through an AssetManager by name.
     */
    class AssetLookup implements TextureLookup {

        public final AssetManager assets;

        public AssetLookup(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public Texture load(String name) {
            return assets.I(name, Texture.class);
        }
    }

}
