/*
 * Store page for one product SKU that shows either a purchase view or an owned view. The
 * constructor reads the purchase UI factory and a remote purchase state, sets ownership, then
 * builds every actor once in buildActors. layoutContent is the refresh point: it re-reads the
 * purchase state and ownership, rewrites the label texts through updateLabels, and fills the table
 * from whichever view applies. The buy button hands the SKU to the SelectionListener inherited
 * from BaseScreen.
 */
package app.store;

import app.audiobook.Assets;
import app.host.AdController;
import app.host.LearningGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;
import Y.Color;

public class ProductScreen extends BaseScreen {
	private Label titleLabel;
	private Label descriptionLabel;
	private Label expiryLabel;
	private Image divider;
	private Label[] featureLabels;
	private Image[] iconImages;
	private Table contentGroup;
	private ScrollPane productTable;
	private Label lifetimeLabel;
	private Label priceLabel;
	private Image subtitleLabel;
	/**
	 * Changed only by updateOwnership; stays false for any identifier that method does not
	 * recognise.
	 */
	private boolean owned = false;
	private Image backgroundImage;
	private Table lifetimeGroup = new Table();
	private Table featuresGroup = new Table();
	private ImageButton buyButton;
	private ImageButton toggleButton;
	private final String sku2;
	private ProductStyles factory;
	/**
	 * Comes from the constructor's h argument and is the numeric argument given to translate
	 * whenever purchaseState is 0.
	 */
	private int lifetimeDays;
	private LearningGame learningGame;
	/**
	 * Remote value that picks between two text sets. 0 passes lifetimeDays to translate and keeps
	 * the normal buy style; any other value passes 0 and switches to the alternate buy style.
	 */
	private int purchaseState;
	private int counter = 0;
	private final AdController resources2;

	public ProductScreen(LearningGame game, String sku, int w, int h) {
		super(game, sku, w, h);
		this.learningGame = game;
		this.resources2 = game.getAdProvider();
		this.sku2 = sku;
		this.lifetimeDays = h;
		factory = learningGame.getPurchaseUI();
		purchaseState = learningGame.getRemoteValue();
		updateOwnership();
		// Actors must exist before any layout, since updateLabels and layoutContent dereference
		// every label, image and button created in buildActors.
		buildActors();
		v0(learningGame.getScreenWidth(), learningGame.getScreenHeight());
	}

	@Override
	public void layoutContent() {
		super.layoutContent();
		// Re-read on every layout, so a change in the remote value or in ownership since
		// construction shows without recreating the screen.
		purchaseState = learningGame.getRemoteValue();
		updateOwnership();
		updateLabels();
		o();
		Cell n;

		// Owned view: product image, price, expiry text, toggle button and the description pane.
		// No buy button is added in this branch.
		if (owned) {
			mainImage.t0(1.0F);
			mainImage.J0();
			i1(mainImage).b(1).y(10.0F).A();
			i1(priceLabel).y(0.0F).A();
			i1(expiryLabel).y(0.0F).A();
			i1(toggleButton).y(20.0F).A();
			n = i1(productTable).y(20.0F).n(66.0F).x(20.0F).I(K() * 80.0F / 100.0F).w(20.0F)
					.b(2);
		} else {
			// Purchase view: the content group is refilled with the price label and the check
			// image. It is then stacked with the banner, the title row, the optional feature row,
			// the description pane and the buy button.
			contentGroup.M0();
			contentGroup.h1().I(backgroundImage.K());
			contentGroup.i1(priceLabel).s(0.0F, 10.0F, 0.0F, 10.0F);
			contentGroup.i1(backgroundImage);
            if (learningGame.getPlatformCode() == 2 && learningGame.isAdEnabled()) {
				backgroundImage.t0(1.0F);
			}
			i1(bgImage).y(10.0F).A();
			i1(contentGroup).y(5.0F).A();
			i1(lifetimeGroup).y(10.0F).A();
			// Only the two premium identifiers get the feature row; the other products go straight
			// from the title row to the description.
			if (sku2 == "premiumIDIOS" || sku2 == "premium") {
				i1(featuresGroup).y(5.0F).A();
			}
			i1(productTable).H().y(10.0F).n(66.0F).x(20.0F).I(K() * 80.0F / 100.0F).w(20.0F)
					.b(2).A();
			// n ends as the last cell of whichever branch ran, so the single call after the if
			// applies to the buy button here or to the description pane in the owned view.
			n = i1(buyButton).y(50.0F);
		}

		n.A();
	}

	public void buildActors() {
		this.contentGroup = new Table();
		// The banner and SKU image are looked up in the factory by sku2, while the check image and
		// divider are the same for every product.
		this.bgImage = new Image(factory.getBgImage(sku2));
		this.backgroundImage = new Image(factory.getCheckImage());
		this.backgroundImage.t0(1.0F);
        System.out.println("ffdkf9f");
		this.subtitleLabel = new Image(factory.getSkuImage(sku2));
		this.subtitleLabel.t0(0.7F);
		// Initial texts come from the ad service provider; updateLabels later replaces the price,
		// title and lifetime texts on each layout.
		this.priceLabel = new Label(learningGame.getAdServiceProvider().getProductPrice(sku2), factory.getLabelStyle());
		this.priceLabel.h0(Color.i);
		this.priceLabel.Q0(0.5F);
		this.titleLabel = new Label(learningGame.getAdServiceProvider().getProductName(sku2), factory.getLabelStyle());
		this.titleLabel.h0(Color.i);
		this.titleLabel.Q0(0.4F);
		this.lifetimeLabel = new Label(learningGame.getAudioHelper().translate("lifetime", this.lifetimeDays),
				factory.getLabelStyle());
		this.lifetimeLabel.h0(Color.i);
		this.lifetimeLabel.Q0(0.4F);
		this.expiryLabel = new Label(learningGame.getAudioHelper().translate("lifetime", this.lifetimeDays), factory.getLabelStyle());
		this.expiryLabel.h0(Color.i);
		this.expiryLabel.Q0(0.4F);
		this.toggleButton = new ImageButton(factory.getActionStyle());
		// Title row: the title label followed by the lifetime label.
		this.lifetimeGroup.i1(this.titleLabel);
		this.lifetimeGroup.i1(this.lifetimeLabel).c().r(10.0F);
		this.divider = new Image(factory.getDividerImage());
		this.divider.v0(30.0F, 10.0F);
		// Four icons and four labels are created. The feature row uses icons 1 to 3 and labels 0,
		// 2 and 3, so it shows the no-ads, extra-books and extra-animals texts.
		this.iconImages = new Image[4];
		this.iconImages[0] = new Image(factory.getFeatureIcon());
		this.iconImages[0].h0(Color.x);
		this.iconImages[1] = new Image(factory.getFeatureIcon());
		this.iconImages[1].h0(Color.x);
		this.iconImages[2] = new Image(factory.getFeatureIcon());
		this.iconImages[2].h0(Color.x);
		this.iconImages[3] = new Image(factory.getFeatureIcon());
		this.iconImages[3].h0(Color.x);
		this.featureLabels = new Label[4];
		// Starts empty; updateLabels fills it with the translated noAds text.
		this.featureLabels[0] = new Label("", factory.getLabelStyle());
		this.featureLabels[0].Q0(0.3F);
		this.featureLabels[0].h0(Color.i);
		this.featureLabels[1] = new Label("Premium Features", factory.getLabelStyle());
		this.featureLabels[1].Q0(0.3F);
		this.featureLabels[1].h0(Color.i);
		this.featureLabels[2] = new Label("Extra Books", factory.getLabelStyle());
		this.featureLabels[2].Q0(0.3F);
		this.featureLabels[2].h0(Color.i);
		this.featureLabels[3] = new Label("Extra Animals", factory.getLabelStyle());
		this.featureLabels[3].Q0(0.3F);
		this.featureLabels[3].h0(Color.i);
		this.featuresGroup.i1(this.iconImages[1]).x(5.0F);
		this.featuresGroup.i1(this.featureLabels[0]).x(10.0F);
		this.featuresGroup.i1(this.iconImages[2]).x(5.0F);
		this.featuresGroup.i1(this.featureLabels[2]).x(10.0F);
		this.featuresGroup.i1(this.iconImages[3]).x(5.0F);
		this.featuresGroup.i1(this.featureLabels[3]);
		this.mainImage = new Image(factory.getSkuImage(sku2));
		// Placeholder text, replaced by updateLabels with the activated or purchase description
		// for recognised SKUs.
		this.descriptionLabel = new Label("Description", factory.getDescriptionStyle());
		this.descriptionLabel.Q0(0.33F);
		this.descriptionLabel.V0(true);
		this.descriptionLabel.O0(1);
		this.descriptionLabel.h0(Color.h);
		// Wrapping the description in a scroll pane lets long descriptions scroll; the knob and
		// bar drawables come from the factory.
		this.productTable = new ScrollPane(this.descriptionLabel, factory.getScrollPaneStyle());
		this.productTable.u1().f = factory.getScrollKnob();
		this.productTable.u1().e = factory.getScrollBar();
		(this.buyButton = new ImageButton(factory.getBuyButtonStyle(false)))
				.m(new ClickListener() {
					// Plays the click sound if loaded, then reports this SKU to the listener.
					@Override
					public void k(final InputEvent event, final float x, final float y,
							final int pointer, final int button) {
						if (learningGame.analyticsTracker.assetManager.I(Assets.CLICK_SOUND,
								Sound.class) != null) {
							learningGame.analyticsTracker.assetManager
									.I(Assets.CLICK_SOUND, Sound.class)
									.play();
						}


                        learningGame.getPlatformCode();
						// The listener must have been set through setListener before a click,
						// otherwise this call throws NullPointerException.
						listener.onSelect(0, ProductScreen.this.sku2 + "");
						super.k(event, x, y, pointer, button);
					}
				});
	}

	/**
	 * Each pair of identifiers maps to one ownership check on the ad service provider, each keyed
	 * by the platform code. Any other SKU leaves owned as it was.
	 */
	public void updateOwnership() {
		if (sku2 == "premiumIDIOS" || sku2 == "premium") {
			owned = learningGame.getAdServiceProvider().isPremiumOwned(learningGame.getPlatformCode());
		} else if (sku2 == "cerdasIDIOS" || sku2 == "sku_cerdas") {
			owned = learningGame.getAdServiceProvider().isCerdasOwned(learningGame.getPlatformCode());
		} else if (sku2 == "animalIDIOS" || sku2 == "sku_animals") {
			owned = learningGame.getAdServiceProvider().isAnimalsOwned(learningGame.getPlatformCode());
		}
	}

	/**
	 * Every text choice hangs on whether purchaseState is 0. With h = 30 and state 0 the lifetime
	 * text is translate("lifetime", 30); with state 1 it becomes translate("lifetime", 0).
	 */
	public void updateLabels() {
		expiryLabel.T0(
				purchaseState == 0 ? learningGame.getAudioHelper().translate("lifetime", lifetimeDays)
						: learningGame.getAudioHelper().translate("lifetime", 0));
		System.out.println(">>SKU: " + sku2);
		System.out.println("updateText: " + learningGame.getAdServiceProvider().getProductName(sku2));
		titleLabel.T0(learningGame.getAdServiceProvider().getProductName(sku2));
		// Besides the texts, this branch swaps the buy button between the normal and alternate
		// factory styles and gives the toggle button false or true.
		if (purchaseState == 0) {
			toggleButton.V1(false);
			priceLabel.T0(learningGame.getAudioHelper().translate(sku2, lifetimeDays));
			buyButton.Y1(factory.getBuyButtonStyle(false));
			lifetimeLabel.T0(learningGame.getAudioHelper().translate("lifetime", lifetimeDays));
			featureLabels[0].T0(learningGame.getAudioHelper().translate("noAds", lifetimeDays));
			featureLabels[1].T0(
					learningGame.getAudioHelper().translate("unlockAllPremiumFeatures", lifetimeDays));
			featureLabels[2].T0(learningGame.getAudioHelper().translate("ExtraBooks", lifetimeDays));
			featureLabels[3].T0(learningGame.getAudioHelper().translate("ExtraAnimals", lifetimeDays));
		} else {
			toggleButton.V1(true);
			priceLabel.T0(learningGame.getAudioHelper().translate(sku2, 0));
			buyButton.Y1(factory.getAltBuyButtonStyle(false));
			lifetimeLabel.T0(learningGame.getAudioHelper().translate("lifetime", 0));
			featureLabels[0].T0(learningGame.getAudioHelper().translate("noAds", 0));
			featureLabels[1].T0(
					learningGame.getAudioHelper().translate("unlockAllPremiumFeatures", 0));
			featureLabels[2].T0(learningGame.getAudioHelper().translate("ExtraBooks", 0));
			featureLabels[3].T0(learningGame.getAudioHelper().translate("ExtraAnimals", 0));
		}
		// Owned SKUs get the "Activated" description keys and unowned ones the purchase
		// descriptions. Unowned premium uses "premiumDescriptionIOS" when the platform code is 2,
		// else "premiumDescription".
		if (owned) {
			if (sku2 == "premiumIDIOS" || sku2 == "premium") {
				descriptionLabel.T0(
						purchaseState == 0 ? learningGame.getAudioHelper().translate("premiumForever", lifetimeDays)
								: learningGame.getAudioHelper().translate("premiumForever", 0));
			} else if (sku2 == "cerdasIDIOS" || sku2 == "sku_cerdas") {
				descriptionLabel.T0(purchaseState == 0
						? learningGame.getAudioHelper().translate("cerdasProductDescriptionActivated", lifetimeDays)
						: learningGame.getAudioHelper().translate("cerdasProductDescriptionActivated",
								0));
			} else if (sku2 == "animalIDIOS" || sku2 == "sku_animals") {
				descriptionLabel.T0(purchaseState == 0
						? learningGame.getAudioHelper().translate("animalProductDescriptionActivated", lifetimeDays)
						: learningGame.getAudioHelper().translate("animalProductDescriptionActivated",
								0));
			}
		} else if (sku2 == "premiumIDIOS" || sku2 == "premium") {
			descriptionLabel
					.T0(purchaseState == 0
							? learningGame.getAudioHelper().translate(
									learningGame.getPlatformCode() == 2 ? "premiumDescriptionIOS"
											: "premiumDescription",
									lifetimeDays)
							: learningGame.getAudioHelper().translate(
									learningGame.getPlatformCode() == 2 ? "premiumDescriptionIOS"
											: "premiumDescription",
									0));
		} else if (sku2 == "cerdasIDIOS" || sku2 == "sku_cerdas") {
			descriptionLabel.T0(purchaseState == 0
					? learningGame.getAudioHelper().translate("cerdasProductDescription", lifetimeDays)
					: learningGame.getAudioHelper().translate("cerdasProductDescription", 0));
		} else if (sku2 == "animalIDIOS" || sku2 == "sku_animals") {
			descriptionLabel.T0(purchaseState == 0
					? learningGame.getAudioHelper().translate("animalProductDescription", lifetimeDays)
					: learningGame.getAudioHelper().translate("animalProductDescription", 0));
		}
	}
}
