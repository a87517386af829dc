package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the card layout's views. It declares no variables, so subclasses only wire
 * up views.
 */
public abstract class ActionCardBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;

    public final CardView firstCard;

    public final CardView secondCard;

    public final ImageView iconImage;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RelativeLayout thirdLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    /**
     * Parameters are positional, and same-typed ones sit next to each other (three
     * RelativeLayouts, eight TextViews). A swapped argument in a subclass compiles but binds the
     * wrong view.
     */
    public ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button confirmButton, Button cancelButton, CardView firstCard,
                                CardView secondCard, ImageView iconImage, RelativeLayout firstLayout,
                                RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView firstText,
                                TextView secondText, TextView thirdText, TextView fourthText,
                                TextView fifthText, TextView sixthText, TextView seventhText,
                                TextView eighthText) {
        // The super call must come before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }
}
