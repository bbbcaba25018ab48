/*
 * Base store screen whose two constructors fill it from the shared LearningGame. They create empty
 * header and footer tables and copy the skin, ad provider and ad actions. They also record the
 * primary product identifier and the given width and height, then read a numeric platform value
 * from remote config. onShow and layoutContent do nothing here and are meant to be overridden. A
 * chosen product is reported through the SelectionListener set with setListener.
 */
package app.store;

import app.chick.DeferredActor;
import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class BaseScreen extends DeferredActor {
	public Image bgImage;
	public Image mainImage;
	public ImageButton closeButton;
	public Skin screenConfig;
	public Table headerGroup;
	public Table footerGroup;
	public String firstScale;
	public String secondScale;
	public String thirdScale;
	public SelectionListener listener;
	private final LearningGame game;
	private final AdController resources;
	private final ScreenNavigator audio;
	private final int width;
	private final int height;
	private final String sku;
	/**
	 * Set only by the list constructor; it stays null when the single-SKU constructor is used.
	 */
	private com.badlogic.gdx.utils.Array<String> skus;
	public final int platform;

	public BaseScreen(final LearningGame game, String sku, final int w, final int h) {
		this.headerGroup = new Table();
		this.footerGroup = new Table();
		this.firstScale = "3";
		this.secondScale = "5";
		this.thirdScale = "3";
		this.game = game;
		this.resources = game.getAdProvider();
		this.audio = game.getAdActions();
		this.sku = sku;
		this.width = w;
		this.height = h;
		this.screenConfig = game.getSkin();
		this.z0(game.getScreenWidth());
		this.j0(game.getScreenHeight());
		this.m0(1);
		// The remote-config value must be a decimal integer string, because Integer.parseInt
		// throws NumberFormatException otherwise and construction fails.
		this.platform = Integer.parseInt(game.remoteConfig.getUiLanguage());
	}

	public BaseScreen(final LearningGame game, com.badlogic.gdx.utils.Array<String> skus, final int w, final int h) {
		this.headerGroup = new Table();
		this.footerGroup = new Table();
		this.firstScale = "3";
		this.secondScale = "5";
		this.thirdScale = "3";
		this.game = game;
		this.resources = game.getAdProvider();
		this.audio = game.getAdActions();
		this.skus = skus;
		// The first list entry becomes the primary SKU, so the list must not be empty; libGDX
		// Array.get throws on index 0 of an empty array.
		this.sku = skus.get(0);
		this.width = w;
		this.height = h;
		this.screenConfig = game.getSkin();
		this.z0(game.getScreenWidth());
		this.j0(game.getScreenHeight());
		this.m0(1);
		this.platform = Integer.parseInt(game.remoteConfig.getUiLanguage());
	}

	public void onShow() {
	}

	public void setListener(final SelectionListener listener) {
		this.listener = listener;
	}

	public void layoutContent() {
	}

	/**
	 * Callback for a selected product; ProductScreen always passes index 0 with its own SKU.
	 */
	public interface SelectionListener {
		void onSelect(final int index, final String sku);
	}
}
