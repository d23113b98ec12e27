package app.ui;

/** An activity that hands the drawer toggle its own delegate. */
public interface DelegateProvider {
}
