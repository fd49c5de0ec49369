package ui.views.cmdhandler.help;

import ui.utils.HUtils;
import ui.views.cmdhandler.BaseCommandHandler;
import ui.views.task.PlanAheadTab;

/**
 * Help | Leave Feedback: opens the feedback page in the system's browser. The page is the one the
 * start option -Dui.feedback.url names, else the vendor's feedback page.
 */
public class HLeaveFeedback extends BaseCommandHandler {
    public HLeaveFeedback(PlanAheadTab tab) {
        super(tab);
    }

    @Override
    public String getHandlerName() {
        return "LeaveFeedback";
    }

    @Override
    protected boolean canRun() {
        return true;
    }

    @Override
    protected void run() {
        HUtils.openURL(System.getProperty("ui.feedback.url", "https://www.vendor.example/feedback"));
    }
}
