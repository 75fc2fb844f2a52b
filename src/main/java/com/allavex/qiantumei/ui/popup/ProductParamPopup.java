/*
 * A bottom sheet that shows a product-parameter layout, slides up on open and back down on close,
 * and dismisses when its backdrop is tapped. The base popup class calls onCreatePopupView first,
 * and the later hooks look up views inside the layout it returns.
 */
package com.allavex.qiantumei.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.allavex.qiantumei.R;

import razerdp.basepopup.BasePopupWindow;

public class ProductParamPopup extends BasePopupWindow {
    private View popupView;
    public ProductParamPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // The layout is inflated without a parent, so its root layout params are ignored, and it
        // is kept so that later hooks can find child views in it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_product_param,null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Translates vertically from 1 to 0 over 500 ms on show; the exit animation runs the same
        // move backwards.
        return getTranslateVerticalAnimation(1,0,500);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0,1,500);
    }
}
