/*
 * Builds a 110-by-110 card for one feature name, which picks the skin icon, the translated label
 * text and the card's k0 value. A DeferredActor holds the icon and the label, and badges are
 * created from the skin regions "newFeature", "promo" and "premiumPadlock" and placed against the
 * content or the icon. The object returned by generateFontWithBorder becomes the label style's a,
 * and the card keeps it until releaseResources.
 */
package app.chick;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;

public class FeatureCard extends s0.e_2 {

    private boolean pendingNewFeature = false;
    private boolean pendingPromo = false;
    private boolean pendingLock = false;

    private LearningGame game;
    private String featureName;
    private final DeferredActor content;
    private final u0.h_2 iconImage;
    private final u0.g_2 newFeatureBadge;
    private u0.g_2 promoBadge;
    private final u0.g_2 padlockBadge;

    private Z.c_2 shineEffect;

    private final u0.j_2.a_2 labelStyle;
    private final u0.j_2 label;

    public FeatureCard (LearningGame game, String featureName) {
        this.game = game;
        this.featureName = featureName;

        content = new DeferredActor();
        z0(110);
        j0(110);
        k0(featureName);

        // content copies this card's K() and A(), so the z0 and j0 calls above must run first.
        content.z0(K());
        content.j0(A());

        u0.h_2.a_2 iconStyle = new u0.h_2.a_2();
        iconStyle.p =  game.getSkin().H(featureName);

        iconImage = new u0.h_2(iconStyle);

        content.i1(iconImage).v(5).b(2).A();

        newFeatureBadge = new u0.g_2(game.getSkin().K("newFeature"));
        newFeatureBadge.q0(
            content.L() + content.K() - newFeatureBadge.K(),
            content.N() + content.A() - newFeatureBadge.A());
        newFeatureBadge.k(t0.a_2.l());

        promoBadge = new u0.g_2(game.getSkin().K("promo"));
        promoBadge.q0(
            content.L() + content.K() - promoBadge.K(),
            content.N() + content.A() - promoBadge.A());
        promoBadge.k(t0.a_2.l());
        promoBadge.L0(1);

        padlockBadge = new u0.g_2(game.getSkin().K("premiumPadlock"));
        padlockBadge.q0(
            iconImage.L() + iconImage.K() - padlockBadge.K(),
            iconImage.N());
        padlockBadge.k(t0.a_2.l());

        shineEffect = LearningGame.contentManager.generateFontWithBorder(14,
                AudioBookManager.fontMilky, 3f, Y.b_2.e,  Y.b_2.i);

        labelStyle = new u0.j_2.a_2();
        labelStyle.a = shineEffect;

        // translate gets 1 when the remote UI language string equals "0", ignoring case, and 0
        // otherwise. Its result is title-cased before it becomes the label text.
        label = new u0.j_2(LearningGame.contentManager.toTitleCaseWords(game.getAudioHelper()
                .translate(featureName, game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0") ? 1 : 0)), labelStyle);
        label.V0(true);
        label.O0(1);
        // The label cell takes this card's K() minus 16.
        content.i1(label).I(K() - 16).H().A();

        content.m0(1);
        content.n1();
        H0(content);
        H0(promoBadge);
        H0(newFeatureBadge);
    }

    public void releaseResources(){
        // labelStyle.a still points at this object, so the label should not be used after this
        // call.
        shineEffect.dispose();
    }

    public void setHighlighted(boolean highlighted) {
    }

    public void setLabelText(String text) {
        label.T0(text);
    }
    public String getFeatureName() {
        return featureName;
    }
}
