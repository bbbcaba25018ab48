package app.store;

import app.host.LearningGame;
import app.ui.ShopDialogAssets;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Styles and images of the store (its pages, product rows and fruit dialog), built once from the
 * game's skin. What the shop dialog already holds (fonts, fruit images, spinner, buy, title,
 * restore and close buttons) is taken from its ShopDialogAssets. "Alt" styles are the English
 * ones; the others are in the app's own language.
 */
public class ProductStyles {

    private final Skin skin;
    private final ShopDialogAssets shop;

    /** Style of the period toggle on a product row: up shows monthly, checked shows yearly. */
    public final ImageButton.ImageButtonStyle closeStyle;

    /**
     * Indexed by period: 0 monthly, 1 yearly, 2 lifetime.
     */
    private final ImageButton.ImageButtonStyle[] tierStyles = new ImageButton.ImageButtonStyle[3];
    private final ImageButton.ImageButtonStyle[] altTierStyles = new ImageButton.ImageButtonStyle[3];
    private final ImageButton.ImageButtonStyle closeStoreStyle, altCloseStoreStyle, restoreStyle, altRestoreStyle,
            helpStyle, nextPageStyle;
    private final ScrollPane.ScrollPaneStyle scrollPaneStyle;

    public ProductStyles(LearningGame game) {
        this.skin = game.getSkin();
        this.shop = new ShopDialogAssets(game);

        // The dialog's own style object is held by reference, so a change to it also shows in the
        // shop dialog.
        closeStyle = shop.monthlyButton;
        // The order fixes the period index used by getTierStyle. Each English drawable has the
        // same name followed by EN.
        String[] tiers = {"buttonMonthly", "buttonYearly", "buttonLifetime"};
        for (int i = 0; i < tiers.length; i++) {
            // The same drawable is used for up and down, so tier buttons have no pressed look.
            tierStyles[i] = buttonStyle(tiers[i], tiers[i], null);
            altTierStyles[i] = buttonStyle(tiers[i] + "EN", tiers[i] + "EN", null);
        }

        closeStoreStyle = buttonStyle("closeStoreButtonUp", "closeStoreButtonDown", null);
        altCloseStoreStyle = buttonStyle("closeStoreButtonUpEN", "closeStoreButtonDownEN", null);
        // Both languages share one disabled picture, which has no EN form.
        restoreStyle = buttonStyle("restoreStoreButtonUp", "restoreStoreButtonDown", "restoreStoreButtonDisable");
        altRestoreStyle = buttonStyle("restoreStoreButtonUpEN", "restoreStoreButtonDownEN", "restoreStoreButtonDisable");
        helpStyle = buttonStyle("buttonHelpUp", "buttonHelpDown", "buttonHelpDisable");
        nextPageStyle = buttonStyle("nextPageUp", "nextPageDown", null);

        // A style of its own, because product rows set its scroll knobs.
        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.background = skin.getDrawable("blank");
    }

    private ImageButton.ImageButtonStyle buttonStyle(String up, String down, String disabled) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = skin.getDrawable(up);
        style.down = skin.getDrawable(down);
        // Only set when given, because Skin.getDrawable throws on a null name. Every name passed
        // here must exist in the skin, or construction throws.
        if (disabled != null) style.disabled = skin.getDrawable(disabled);
        return style;
    }

    /** Skin name of a product's picture: the crown for premium and the subscriptions. */
    private static String productImage(String sku) {
        // The literal comes first, so a null or unknown sku gets the crown instead of throwing.
        // Both ids of a product map to one picture.
        if ("sku_cerdas".equals(sku) || "cerdasIDIOS".equals(sku)) return "extraBooks";
        if ("sku_animals".equals(sku) || "animalIDIOS".equals(sku)) return "extraAnimalsIcon";
        return "crown";
    }

    public Label.LabelStyle getLabelStyle() { return shop.getRoboto55Style(); }

    public Label.LabelStyle getDescriptionStyle() { return shop.robotoBold55Style; }

    /** The buy button for a subscription (subscribe) or a one-time product (buy). */
    public ImageButton.ImageButtonStyle getBuyButtonStyle(boolean subscription) {
        return subscription ? shop.subscribeButton : shop.buyButton;
    }

    public ImageButton.ImageButtonStyle getAltBuyButtonStyle(boolean subscription) {
        return subscription ? shop.subscribeButtonEn : shop.buyButtonEn;
    }

    /** Period 0 monthly, 1 yearly, 2 lifetime. */
    public ImageButton.ImageButtonStyle getTierStyle(int period) { return tierStyles[period]; }

    public ImageButton.ImageButtonStyle getAltTierStyle(int period) { return altTierStyles[period]; }

    /** The "activated" badge: up in the app's language, checked in English. */
    public ImageButton.ImageButtonStyle getActionStyle() { return shop.activatedButton; }

    /** Drawable form of the product's picture. */
    public Drawable getBgImage(String sku) { return skin.getDrawable(productImage(sku)); }

    /** Region form of the product's picture. */
    public TextureRegion getSkuImage(String sku) { return skin.getRegion(productImage(sku)); }

    public TextureRegion getCheckImage() { return shop.checkIcon; }

    public TextureRegion getDividerImage() { return shop.separatorIcon; }

    public TextureRegion getFeatureIcon() { return shop.crownIcon; }

    public ScrollPane.ScrollPaneStyle getScrollPaneStyle() { return scrollPaneStyle; }

    /**
     * This and the getters below look the drawable up in the skin by name on every call.
     */
    public Drawable getScrollBar() { return skin.getDrawable("default-rectb"); }

    public Drawable getScrollKnob() { return skin.getDrawable("default-rectyello"); }

    public Drawable getBackground() { return skin.getDrawable("bgStore"); }

    /** Store title: up in the app's language, disabled in English. */
    public ImageButton.ImageButtonStyle getTitleStyle() { return shop.storeTitle; }

    public ImageButton.ImageButtonStyle getCloseStoreStyle() { return closeStoreStyle; }

    public ImageButton.ImageButtonStyle getAltCloseStoreStyle() { return altCloseStoreStyle; }

    public ImageButton.ImageButtonStyle getRestoreStyle() { return restoreStyle; }

    public ImageButton.ImageButtonStyle getAltRestoreStyle() { return altRestoreStyle; }

    public ImageButton.ImageButtonStyle getHelpStyle() { return helpStyle; }

    public ImageButton.ImageButtonStyle getNextPageStyle() { return nextPageStyle; }

    // The fruit dialog (parental gate before a purchase).
    public NinePatch getDialogBackground() { return shop.getPasscodeDialog(); }

    public Drawable getOverlay() { return shop.getDefaultRectDrawable(); }

    public TextureRegion getSpinner() { return shop.getLoadingRainbow(); }

    public TextureRegion getApple() { return shop.getApplePasscode(); }

    public TextureRegion getBanana() { return shop.getBananaPasscode(); }

    public TextureRegion getPineapple() { return shop.getPineapplePasscode(); }

    public TextureRegion getWatermelon() { return shop.getWatermelonPasscode(); }

    public ImageButton.ImageButtonStyle getTargetStyle() { return shop.getAnsweringBox(); }

    /**
     * This closes the fruit dialog. getCloseStoreStyle closes the store, and the closeStyle field
     * is the period toggle.
     */
    public ImageButton.ImageButtonStyle getCloseStyle() { return shop.getCloseAnsweringPasscodeButton(); }

    /** The dialog's button on to the purchase, in the app's language. */
    public ImageButton.ImageButtonStyle getLocalizedBuyStyle() { return shop.getContinueButton(); }

    /**
     * The English form of the dialog's continue button, the counterpart of getLocalizedBuyStyle.
     */
    public ImageButton.ImageButtonStyle getBuyStyle() { return shop.getContinueButtonEn(); }
}
