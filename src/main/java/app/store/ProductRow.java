/*
 * Shows a premium offer in three periods (monthly, yearly, lifetime), taken from entries 0, 1 and
 * 2 of skuList, or the active plan once one is owned. The constructor reads the purchase state
 * with updateStatus and then builds every widget in buildUi. layoutContent re-reads the remote
 * account type, runs updateStatus and then updateText, and rebuilds the table in either the
 * purchased layout or the offer layout. A tap on closeButton passes its x position to updatePrice,
 * which sets periodIndex and refreshes the price, SKU, check mark, description and button styles.
 * The buy button sends currentSku to listener.onSelect, and these methods share currentSku,
 * periodIndex, thirdScale and the purchase flags.
 */
package app.store;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import app.audiobook.Assets;
import app.host.AdController;
import app.host.LearningGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;

public class ProductRow extends BaseScreen {
	/**
	 * priceTable and bonusTable are created with the object, so buildUi can fill them.
	 * featureTable is created inside buildUi.
	 */
	private Table priceTable = new Table(), bonusTable = new Table(), 
			featureTable;
	private Image divider, titleImage, checkImage;
	private Image[] featureIcons; 
    private Label titleLabel, priceLabel, lifetimeLabel,  descriptionLabel, durationLabel;
    private Label[] featureLabels; 
    /**
     * isPurchased becomes true for an active subscription or an owned lifetime product.
     * hasLifetime is true only for the lifetime product and makes updateText show the lifetime
     * text over any subscription text.
     */
    private boolean isPurchased = false, hasLifetime = false;
    private ImageButton  actionButton, buyButton;
    private ScrollPane buyScrollPane;  
    /**
     * Stays empty until updateStatus finds an active monthly or yearly subscription. It then holds
     * that plan's platform-specific ID, which updateText uses to pick the activated-plan texts.
     */
    private String activeSku = "";
	/**
	 * periodIndex selects the plan: 0 is monthly, 1 is yearly and 2 is lifetime, matching the
	 * PERIOD constants and the skuList index used in updatePrice.
	 */
	private int periodIndex = 0;
	private final int PERIOD_MONTH = 0, PERIOD_YEAR = 1, PERIOD_LIFETIME = 2;  
	/* PRODUCT STYLES */
	private ProductStyles styles;
	private LearningGame context;
	private final AdController pricing;
	private Array<String> skuList;
	private String currentSku;
	private int userLevel;
	/**
	 * accountType is replaced by context.getRemoteValue() in the constructor and again in
	 * layoutContent. A value of 0 selects translations at userLevel and the primary styles; any
	 * other value selects level 0 and the alternate styles.
	 */
	private int accountType, tierIndex = 0; 

	
	
	public ProductRow(LearningGame context, final Array<String> skuList, final int accountType, int userLevel) {
		super(context, skuList, accountType, userLevel);
		this.context = context;
		pricing = context.getAdProvider();
		this.skuList = skuList;
		// skuList must hold at least one entry here, and at least three before the lifetime period
		// is chosen, because updatePrice reads index 2.
		this.currentSku = skuList.get(0); 
		this.userLevel = userLevel;
		this.styles = context.getPurchaseUI(); 
		this.accountType = context.getRemoteValue();  
		// updateStatus runs before buildUi and reads no widgets. It may move currentSku to a
		// subscription entry, so the images and labels built next use that SKU.
		updateStatus(); 
		// UI SETUP   
		buildUi();  
		// LAYOUT SETUP  
		setSize(context.getScreenWidth(), context.getScreenHeight()); 
	}	
		 
	
	/* PRICE LISTENER - TO SWITCH  PRICES */
	private void updatePrice(float x) {
		// a negative position keeps the current period
		if (!(x < 0)) {
			// The tap position is measured along closeButton, so the left half picks monthly and
			// the right half picks lifetime. For example, with a width of 200, x = 80 is below 100
			// and picks period 0, while x = 150 picks period 2.
			if (x < closeButton.getWidth()/2) {
				periodIndex = 0;
			} else {
				periodIndex = 2;
			}
		}
		
		// The styles are refreshed before the labels so the tier and buy buttons match the new
		// periodIndex straight away.
		updateButtonStyle(); 
		 
		if (periodIndex == 2) { 	
		 	priceLabel.setText(pricing.getPurchaseManager().getPremiumPrice(context.getPlatformCode()));
			lifetimeLabel.setText(accountType==0 ? context.getAudioHelper().translate("perLifetime", userLevel):context.getAudioHelper().translate("perLifetime", 0));
			currentSku = skuList.get(2);
			// A promo character of "x" (in either case) for this period shows the check mark at
			// full alpha; anything else hides it.
			if(context.getPremiumPromoChar(2).equalsIgnoreCase("x")){
				checkImage.getColor().a = 1.0f;
			}else{
				checkImage.getColor().a = 0.0f;
			}
			// For lifetime only, an enabled ad flag shows the check mark whatever the promo
			// character is.
			if(context.isAdEnabled())
				checkImage.getColor().a = 1.0f;
			System.out.println("asddsdsss: "+ context.isAdEnabled());
		} else if (periodIndex == 1) {
			 
		 	priceLabel.setText(pricing.getPurchaseManager().getYearlyPrice(context.getPlatformCode())); 
			lifetimeLabel.setText(accountType==0 ? context.getAudioHelper().translate("perYear", userLevel):context.getAudioHelper().translate("perYear", 0));
			// The yearly duration is stored in secondScale and copied to thirdScale, but
			// thirdScale is recomputed further down from closeButton's checked state.
			secondScale = pricing.getPurchaseManager().getYearlyDuration(context.getPlatformCode());
			thirdScale = secondScale;
			currentSku = skuList.get(1); 
			if(context.getPremiumPromoChar(1).equalsIgnoreCase("x")){
			checkImage.getColor().a = 1.0f;
			} else {
				checkImage.getColor().a = 0.0f;
			}
		} else { 	
		 	priceLabel.setText(pricing.getPurchaseManager().getMonthlyPrice(context.getPlatformCode())); 
			lifetimeLabel.setText(accountType==0 ? context.getAudioHelper().translate("perMonth", userLevel):context.getAudioHelper().translate("perMonth", 0));
			firstScale = pricing.getPurchaseManager().getMonthlyDuration(context.getPlatformCode());
			thirdScale = firstScale;
			currentSku = skuList.get(0); 
			if(context.getPremiumPromoChar(0).equalsIgnoreCase("x")){
				checkImage.getColor().a = 1.0f;
			} else {
				checkImage.getColor().a = 0.0f;
			}
		}    
		// Both branches build the same texts and differ only in the translation level: userLevel
		// when accountType is 0, otherwise 0. Subscription periods put thirdScale into the
		// "daysOfFreeTrial" placeholder, while lifetime uses a description with no placeholder.
		if (accountType ==0) {
			thirdScale = closeButton.isChecked() ? pricing.getPurchaseManager().getYearlyDuration(context.getPlatformCode())
					: pricing.getPurchaseManager().getMonthlyDuration(context.getPlatformCode());
				String subsUserDetail = periodIndex==2? context.getAudioHelper().translate("premiumDescription", userLevel)
				: context.getAudioHelper().translate("subsPremiumDescription", userLevel).replace("daysOfFreeTrial", thirdScale);	
			descriptionLabel.setText(subsUserDetail);
			titleLabel.setText(context.getAudioHelper().translate(currentSku, userLevel));
		} else {
			thirdScale = closeButton.isChecked() ? pricing.getPurchaseManager().getYearlyDuration(context.getPlatformCode())
					: pricing.getPurchaseManager().getMonthlyDuration(context.getPlatformCode());
				String subsNoUserDetail = periodIndex==2? context.getAudioHelper().translate("premiumDescription", 0)
				: context.getAudioHelper().translate("subsPremiumDescription", 0).replace("daysOfFreeTrial", thirdScale);	
			descriptionLabel.setText(subsNoUserDetail);
			titleLabel.setText(context.getAudioHelper().translate(currentSku, 0));
		}
	}
	
	@Override
	public void layoutContent() { 
		// The account type is read again before updateStatus so the styles and translation level
		// chosen below follow the current remote value.
		super.layoutContent();
		Gdx.app.error("IAB", "updateProduct: ");
		accountType = context.getRemoteValue();  
		updateStatus();
		// updateText needs the flags that updateStatus has just set, and it calls updatePrice, so
		// buildUi must already have created the widgets.
		updateText();  
		// Removing all rows first means each call lays out the screen from scratch, instead of
		// adding a second copy of every widget.
		clearChildren();  
		// DISPLAY PURCHASED   
		if (isPurchased) {   // IF PREMIUM IS PURCHASED  
			bgImage.getColor().a = 1;
			add(mainImage).pad(10).row();
			add(titleLabel).pad(0).row();
			add(durationLabel).pad(0).row();		
			if (accountType ==0) { 
				add(actionButton).pad(20).row();
			} else {
				add(actionButton).pad(20).row();
			}
			// The description scroll pane is 66 units high and 80% of the screen's width. On a
			// 1000-wide screen that gives an 800-wide pane, spanning two columns.
			add(buyScrollPane).pad(20).height(66).space(20).width(getWidth()*80/100).spaceTop(20).colspan(2).row();
		} else { 
			// IF PREMIUM NOT PURCHASED 
			featureTable.clear();
			// An empty cell as wide as the check mark balances the row.
			featureTable.add().width(checkImage.getWidth());
			// The title sits between an empty cell and the check mark. buildUi's earlier content
			// of featureTable is dropped by the clear above.
			featureTable.add(titleLabel).pad(0,10,0,10);
			featureTable.add(checkImage);
			add(bgImage).pad(10).row();
			add(featureTable).pad(5).row();
			add(closeButton).pad(10).row();	
			add(priceTable).pad(10).row();
			// The bonus row is added only when currentSku is one of the four subscription IDs. The
			// lifetime SKU shows no bonus row.
			if (currentSku == "premiumSubscriptionAutoRenewalYearlyID" || currentSku == "premiumSubscriptionAutoRenewalMonthlyID" ||  
					  currentSku == "premium_subs_autorenewal_yearly" || currentSku == "premium_subs_autorenewal_monthly") {
				add(bonusTable).pad(5).row();
			}
			add(buyScrollPane).fill().pad(10).height(66).space(20).width(getWidth()*80/100).spaceTop(20).colspan(2).row();
			add(buyButton).pad(50).row();
		}
	}  
	/**
	 * The tier style follows periodIndex. The buy button style gets true for the subscription
	 * periods and false for lifetime, and when accountType is not 0 the alternate style set is
	 * used for both.
	 */
	public void updateButtonStyle() {
		if(accountType ==0 ) {
			closeButton.setStyle(styles.getTierStyle(periodIndex));
			if (periodIndex==2) {
				buyButton.setStyle(styles.getBuyButtonStyle(false));
			}else
			buyButton.setStyle(styles.getBuyButtonStyle(true));
		}
		else {
			closeButton.setStyle(styles.getAltTierStyle(periodIndex));
			if (periodIndex==2) {
				buyButton.setStyle(styles.getAltBuyButtonStyle(false));
			}else {
				buyButton.setStyle(styles.getAltBuyButtonStyle(true));
			}
		}
	} 




	/* INIT BASIC UI */
	public void buildUi() { 
		featureTable = new Table();  
		// These images use currentSku as it stands after updateStatus, so the artwork follows
		// whichever entry that loop last visited.
		bgImage = new Image(styles.getBgImage(currentSku)); 
		checkImage = new Image(styles.getCheckImage());
		// The check mark starts fully transparent; updatePrice raises its alpha when a promo or ad
		// flag applies.
		checkImage.getColor().a = 0;
		featureTable.add(checkImage);
		titleImage = new Image(styles.getSkuImage(currentSku));
		titleImage.getColor().a = 0.7f;
		titleLabel = new Label(context.getAdServiceProvider().getProductName(currentSku), styles.getLabelStyle());
		titleLabel.setColor(Color.BLACK); 
		titleLabel.setFontScale(0.5f);
		closeButton = new ImageButton(styles.closeStyle);	
		closeButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The inherited handling runs first, so the button's own click processing finishes
				// before the period is switched from the tap's x position.
				super.touchUp(event, x, y, pointer, button); 
				updatePrice(x);
			}
		});
		priceLabel = new Label(context.getAdServiceProvider().getProductPrice(currentSku), styles.getLabelStyle());
		priceLabel.setColor(Color.BLACK); 
		priceLabel.setFontScale(0.4f);
		lifetimeLabel = new Label(context.getAudioHelper().translate("lifetime", userLevel), styles.getLabelStyle());
		lifetimeLabel.setColor(Color.BLACK); 
		lifetimeLabel.setFontScale(.4f);
		durationLabel = new Label(context.getAudioHelper().translate("lifetime", userLevel), styles.getLabelStyle());
		durationLabel.setColor(Color.BLACK); 
		durationLabel.setFontScale(.4f);	
		actionButton = new ImageButton(styles.getActionStyle());	
		priceTable.add(priceLabel);
		priceTable.add(lifetimeLabel).expand().padTop(10);
		divider = new Image(styles.getDividerImage());
		divider.setSize(30,10);

		featureIcons = new Image[4]; 
		featureIcons[0] = new Image(styles.getFeatureIcon());  
		featureIcons[0].setColor(Color.YELLOW);
		featureIcons[1] = new Image(styles.getFeatureIcon());
		featureIcons[1].setColor(Color.YELLOW);
		featureIcons[2] = new Image(styles.getFeatureIcon());
		featureIcons[2].setColor(Color.YELLOW);
		featureIcons[3] = new Image(styles.getFeatureIcon());
		featureIcons[3].setColor(Color.YELLOW);
		
		featureLabels = new Label[4];
		featureLabels[0] = new Label("", styles.getLabelStyle());
		featureLabels[0].setFontScale(.3f);
		featureLabels[0].setColor(Color.BLACK);
		featureLabels[1] = new Label("Premium Features", styles.getLabelStyle());
		featureLabels[1].setFontScale(.3f);
		featureLabels[1].setColor(Color.BLACK);
		featureLabels[2] = new Label("Extra Books", styles.getLabelStyle());
		featureLabels[2].setFontScale(.3f);
		featureLabels[2].setColor(Color.BLACK);
		featureLabels[3] = new Label("Extra Animals", styles.getLabelStyle());
		featureLabels[3].setFontScale(.3f);
		featureLabels[3].setColor(Color.BLACK);
		
		// The bonus row pairs icon 1 with label 0, which updateText fills with the translated
		// "noAds" text, and icons 2 and 3 with labels 2 and 3.
		bonusTable.add(featureIcons[1]).space(5);
		bonusTable.add(featureLabels[0]).space(10);
		bonusTable.add(featureIcons[2]).space(5);
		bonusTable.add(featureLabels[2]).space(10);
		bonusTable.add(featureIcons[3]).space(5);
		bonusTable.add(featureLabels[3]);
		
		mainImage = new Image(styles.getSkuImage(currentSku)); 
		descriptionLabel = new Label("Description", styles.getDescriptionStyle()); 
		descriptionLabel.setFontScale(0.33f);
		descriptionLabel.setWrap(true);
		// An alignment of 1 is libGDX's Align.center, so the wrapped description is centered
		// inside the scroll pane.
		descriptionLabel.setAlignment(1);
		descriptionLabel.setColor(Color.DARK_GRAY);
		buyScrollPane = new ScrollPane(descriptionLabel, styles.getScrollPaneStyle());                           
		buyScrollPane.getStyle().vScrollKnob = styles.getScrollKnob();
		buyScrollPane.getStyle().hScrollKnob = styles.getScrollBar();
		buyButton = new ImageButton(styles.getBuyButtonStyle(true));
		
		buyButton.addListener(new ClickListener() { 
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The click sound plays only if the asset manager returns a loaded sound.
				if (context.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class) != null)
					context.analyticsTracker.assetManager.get(Assets.CLICK_SOUND, Sound.class).play(); 
				// On platform 2 the selection goes out at once with code 0 and the current SKU.
				// Other platforms defer it to an action run when buyButton next acts, and send
				// code 4 with an empty SKU instead if there is no network connection.
				if (context.getPlatformCode() == 2) {
					listener.onSelect(0, String.valueOf(currentSku));
				}
				else{
					buyButton.addAction(Actions.sequence(Actions.run(new Runnable() {
		                @Override
		                public void run() {
		                	if(!context.getAdProvider().isNetworkConnected()) {
		        				listener.onSelect(4, "");
		        			} else
		        				listener.onSelect(0, String.valueOf(currentSku));
		                }
		            })));					
				} 
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * The loop moves currentSku through the list and stops at the first active monthly or yearly
	 * subscription; if none is active, currentSku ends on the last entry. isPurchased is
	 * reassigned only for subscription entries, and an owned lifetime product then forces it to
	 * true.
	 */
	public void updateStatus() {				/* UPDATE STATUS OF THE PRODUCTS */
		Gdx.app.error("IAB", "SupdateStatus: ");
			for(int i=0; i<skuList.size; i++) {
				currentSku = skuList.get(i);
				if ((currentSku == "premiumSubscriptionAutoRenewalMonthlyID") || (currentSku == "premium_subs_autorenewal_monthly")) {
					isPurchased = context.getAdServiceProvider().isMonthlyActive(context.getPlatformCode());
					if (isPurchased) {
						// Platform 2 records the camel-case subscription ID, and other platforms
						// record the snake-case one, whichever form was found in the list.
						activeSku = context.getPlatformCode() == 2
								? "premiumSubscriptionAutoRenewalMonthlyID" : "premium_subs_autorenewal_monthly";
						break; 
					}
				}
				if ((currentSku == "premiumSubscriptionAutoRenewalYearlyID") || (currentSku == "premium_subs_autorenewal_yearly")) {
					isPurchased = context.getAdServiceProvider().isYearlyActive(context.getPlatformCode()); 
					if (isPurchased) {
						activeSku = context.getPlatformCode() == 2
								? "premiumSubscriptionAutoRenewalYearlyID" : "premium_subs_autorenewal_yearly";
						break;
					} 
				}
			}	
			hasLifetime = context.getAdServiceProvider().isPremiumOwned(context.getPlatformCode()); // PREMIUM IF LIFETIME PURCHASED
			if (hasLifetime) isPurchased = true; 
	}

	/* UPDATE PRICES AND TEXTS */
	public void updateText() {
		Gdx.app.error("IAB", "updateText: SKU: " + currentSku);
		// thirdScale is the yearly duration when closeButton is checked and the monthly duration
		// otherwise. It fills the "daysOfFreeTrial" placeholder in the unpurchased descriptions
		// below.
		thirdScale = closeButton.isChecked() ? pricing.getPurchaseManager().getYearlyDuration(context.getPlatformCode())
				: pricing.getPurchaseManager().getMonthlyDuration(context.getPlatformCode());
		// A negative position refreshes the labels for the current periodIndex without changing
		// it. The next line then replaces the price with the yearly or monthly price, depending on
		// closeButton's checked state.
		updatePrice(-1); 
		priceLabel.setText(closeButton.isChecked() ? pricing.getPurchaseManager().getYearlyPrice(context.getPlatformCode()) : pricing.getPurchaseManager().getMonthlyPrice(context.getPlatformCode()) );	 
		if (accountType == 0) {
			// actionButton's checked state mirrors accountType: unchecked for 0 and checked
			// otherwise.
			actionButton.setChecked(false); 
			closeButton.setStyle(styles.getTierStyle(periodIndex));
			updateButtonStyle();
			titleLabel.setText(context.getAudioHelper().translate(currentSku, userLevel));
			featureLabels[0].setText(context.getAudioHelper().translate("noAds", userLevel));
			featureLabels[1].setText(context.getAudioHelper().translate("unlockAllPremiumFeatures", userLevel)); 
		} else {
			actionButton.setChecked(true); 
			closeButton.setStyle(styles.getAltTierStyle(periodIndex));
			updateButtonStyle();
			titleLabel.setText(context.getAudioHelper().translate(currentSku, 0));
			featureLabels[0].setText(context.getAudioHelper().translate("noAds", 0));
			featureLabels[1].setText(context.getAudioHelper().translate("unlockAllPremiumFeatures", 0));
		}
		// The monthly, yearly and lifetime checks run in that order without else, so when a
		// subscription and the lifetime product are both owned, the lifetime texts are written
		// last and win.
		if (isPurchased) {
			Gdx.app.error("IAB", "updateText: SKU00: " + currentSku  + " || labDuration: " +durationLabel.getText());
			if ((activeSku == "premiumSubscriptionAutoRenewalMonthlyID") || (activeSku == "premium_subs_autorenewal_monthly")) { 
				descriptionLabel.setText(accountType==0 ? context.getAudioHelper().translate("subsMonthlyPremiumActivated", userLevel) 
						: context.getAudioHelper().translate("subsMonthlyPremiumActivated", 0));
				durationLabel.setText(accountType==0 ? context.getAudioHelper().translate("1month", userLevel) 
						: context.getAudioHelper().translate("1month", 0));
				Gdx.app.error("IAB", "updateText: SKU1: " + currentSku  + " || labDuration: " +durationLabel.getText());
			} 
			if ((activeSku == "premiumSubscriptionAutoRenewalYearlyID") || (activeSku == "premium_subs_autorenewal_yearly")) { 
			
				descriptionLabel.setText(accountType==0 ? context.getAudioHelper().translate("subsYearlyPremiumActivated", userLevel) 
						: context.getAudioHelper().translate("subsYearlyPremiumActivated", 0));
				durationLabel.setText(accountType==0 ? context.getAudioHelper().translate("1year", userLevel) 
						: context.getAudioHelper().translate("1year", 0));
				Gdx.app.error("IAB", "updateText: SKU2: " + currentSku  + " || labDuration: " +durationLabel.getText());
			} 
			if (hasLifetime) 
			{ 
				descriptionLabel.setText(accountType==0 ? context.getAudioHelper().translate("premiumForever", userLevel) 
						: context.getAudioHelper().translate("premiumForever", 0));
				durationLabel.setText(context.getAudioHelper().translate("lifetime", accountType ==0? userLevel:0));
				// Only on platform 1 does an owned lifetime product replace the title with the
				// translated "premium" text, always at userLevel.
				if (context.getPlatformCode() == 1) {
					titleLabel.setText(context.getAudioHelper().translate("premium", userLevel));
				}
				Gdx.app.error("IAB", "labDuration SKU_PREMIUM_IOS: " +durationLabel);
			}	
			Gdx.app.error("IAB", "labDuration: " +durationLabel.getText());
		} else {
			// When nothing is owned, only subscription SKUs get the free-trial description. Both
			// branches produce the same text, with the placeholder replaced by thirdScale.
			if ((currentSku == "premiumSubscriptionAutoRenewalMonthlyID") || (currentSku == "premium_subs_autorenewal_monthly")) {
				descriptionLabel.setText((accountType == 0 ? context.getAudioHelper().translate("subsPremiumDescription", userLevel) 
						: context.getAudioHelper().translate("subsPremiumDescription", 0)).replace("daysOfFreeTrial", thirdScale));
				
			} else if ((currentSku == "premiumSubscriptionAutoRenewalYearlyID") || (currentSku == "premium_subs_autorenewal_yearly")) {
				descriptionLabel.setText((accountType == 0 ? context.getAudioHelper().translate("subsPremiumDescription", userLevel) 
						: context.getAudioHelper().translate("subsPremiumDescription", 0)).replace("daysOfFreeTrial", thirdScale));
		
			} 
		}
	}
}
