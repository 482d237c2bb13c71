package module.appui.java.view;

/**
 * Buttons of a DialogTool confirmation.
 */
public interface IDialogTool {
    void onDialogOkClick();

    void onDialogCancelClick();
}
