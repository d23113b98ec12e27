/*
 * A plain mutable record with no behavior beyond its constructor. It stores one panel's window
 * attributes, views, menu objects and status flags, and only featureId is fixed when it is built.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * State of a single window panel, keyed by its feature id.
 */
public final class PanelState 
{
    public final int featureId;

    public int background;

    public int gravity;

    public int windowAnimations;

    public DecorContentLayout decorView;

    public View shownPanelView;

    public View createdPanelView;

    public MenuBuilder menu;
    
    public ListMenuPresenter menuPresenter;
    public ContextThemeWrapper listPresenterContext;

    public boolean isPrepared;
    
    public boolean refreshDecorView;

    public boolean isHandled;

    public boolean isOpen;

    public boolean wasShownOnPrepare;

    public Bundle frozenMenuState;

    public PanelState(int featureId) 
    {
      this.featureId = featureId;
      // Set explicitly to false, which matches the field's default value.
      this.wasShownOnPrepare = false;
    }

    
  }
