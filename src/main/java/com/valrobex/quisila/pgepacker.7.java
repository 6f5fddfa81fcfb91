package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Menu click handler, compiled as a resumable state machine
    public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
        /**
         * Shared by every awaited call. It holds whichever dialog answer or check result came in
         * last.
         */
        int _intresult = 0;
        pgepackerreceiveditems _pagereceiveditems = null;
        clsuser _user = null;
        pgepacker parent;
        String _tag;

        /**
         * Each await stores the state that will read its result, then returns. The next resume
         * call delivers that result in os[0]. Returning without setting up an await ends the sub
         * for good, because nothing will call resume again.
         */
        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("63604481", _tag, 0);
                        continue;
                    case 1:
                        // Dispatch on the tag of the clicked menu item
                        state = 48;
                        // The case numbers below follow the order of the tags passed here, so
                        // adding, removing or reordering a tag shifts every later branch. An
                        // unknown tag falls to default and ends the sub without doing anything.
                        switch (BA.switchObjectToInt(_tag,
                                mainmenu._new_order, mainmenu._received_items, mainmenu._scan,
                                mainmenu._guide, mainmenu._delete_account, mainmenu._history,
                                mainmenu._statistics, mainmenu._settings, mainmenu._profile,
                                mainmenu._open_screen, mainmenu._exit)) {
                            case 0:
                                state = 3;
                                continue;
                            case 1:
                                state = 13;
                                continue;
                            case 2:
                                state = 15;
                                continue;
                            case 3:
                                state = 17;
                                continue;
                            case 4:
                                state = 19;
                                continue;
                            case 5:
                                state = 31;
                                continue;
                            case 6:
                                state = 33;
                                continue;
                            case 7:
                                state = 35;
                                continue;
                            case 8:
                                state = 37;
                                continue;
                            case 9:
                                state = 39;
                                continue;
                            case 10:
                                state = 41;
                                continue;
                            default:
                                state = 47;
                                continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // Only the basic edition checks the order limit. Other editions go
                        // straight to the new order page.
                        if (mdlglobals._edition == product._edition_basic) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent.resumableSubWrapper = parent.basicLimit._checklimit();
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
                        state = 49;
                        return;
                    case 7:
                        state = 10;
                        // A result above zero means the limit has been reached. Zero or below
                        // opens the page.
                        if (_intresult > 0) {
                            state = 9;
                        }
                        continue;
                    case 9: {
                        state = 10;
                        CSBuilder builder = parent.messageBuilder.Initialize();
                        builder.Append(BA.ObjectToCharSequence("The " +
                                Common.SmartStringFormatter("1.0", mdlglobals._orderlimit)
                                + " orders/24H limit has been reached and need to upgrade to " +
                                "Pro Edition to add unlimited number of orders, or try again later"));
                        Common.WaitFor("complete", ba, this,
                                parent.tableSelections._show(parent.messageBuilder.getObject(), "OK", "", ""));
                        state = 50;
                        return;
                    }
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 48;
                        b4xpages._showpage(ba, pageids._new_order);
                        continue;
                    case 13:
                        state = 48;
                        (_pagereceiveditems = new pgepackerreceiveditems())._initialize(ba);
                        b4xpages._addpage(ba, pageids._received_items, _pagereceiveditems);
                        b4xpages._showpage(ba, pageids._received_items);
                        continue;
                    case 15:
                        state = 48;
                        b4xpages._showpage(ba, pageids._scan);
                        continue;
                    case 17:
                        state = 48;
                        intenthelper._openurl(ba,
                                mdlglobals._baseurl + "/quisila/packer-guide.php");
                        continue;
                    case 19:
                        state = 20;
                        parent.messageBuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("WARNING: Your account will be permanently deleted."));
                        parent.tableSelections._title = "User account deletion";
                        Common.WaitFor("complete", ba, this,
                                parent.tableSelections._show(parent.messageBuilder.getObject(), "Yes", "No", ""));
                        state = 51;
                        return;
                    case 20:
                        state = 23;
                        // Any answer other than positive ends the sub, leaving the account
                        // untouched.
                        if (_intresult != parent.xui.DialogResponse_Positive) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        return;
                    case 23:
                        state = 24;
                        (_user = new clsuser())._initialize(ba);
                        Common.WaitFor("complete", ba, this, _user._deleteaccount());
                        state = 52;
                        return;
                    case 24:
                        state = 29;
                        // A result below 1 counts as a failed deletion.
                        if (_intresult < 1) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        // Returning ends the sub, so the app stays open after a failed deletion.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your acount"), true);
                        return;
                    case 28:
                        state = 29;
                        // The local user id and user type are reset before the closing dialog
                        // appears. The stored settings therefore match the deleted account even if
                        // the app stops before that dialog is dismissed.
                        mdlglobals._settingsstore._put(kvskeys._user_id, 0);
                        mdlglobals._settingsstore._put(kvskeys._usertype_id, usertypes._unregistered_id);
                        parent.tableSelections._title = "Your account successfully deleted";
                        Common.WaitFor("complete", ba, this,
                                parent.tableSelections._show("The app will be closed and you can uninstall it anytime",
                                        "OK", "", ""));
                        state = 53;
                        return;
                    case 29:
                        state = 48;
                        // Reached only after a successful deletion and the closing dialog. Failure
                        // and refusal both return earlier.
                        Common.ExitApplication();
                        continue;
                    case 31:
                        state = 48;
                        b4xpages._showpage(ba, pageids._history);
                        continue;
                    case 33:
                        state = 48;
                        b4xpages._showpage(ba, pageids._statistics);
                        continue;
                    case 35:
                        state = 48;
                        b4xpages._showpage(ba, pageids._settings);
                        continue;
                    case 37:
                        state = 48;
                        b4xpages._showpage(ba, pageids._user_profile);
                        continue;
                    case 39:
                        state = 48;
                        intenthelper._openscreen(ba);
                        continue;
                    case 41:
                        state = 42;
                        // A fresh builder replaces the shared one before it is used for the title
                        // and the body.
                        parent.messageBuilder = new CSBuilder();
                        parent.messageBuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("Immediately stop "))
                                .Color(Colors.Magenta)
                                .Append(BA.ObjectToCharSequence(mdlglobals._appname))
                                .PopAll();
                        // The title is taken before the builder is re-initialised for the question
                        // text.
                        parent.tableSelections._title = parent.messageBuilder.getObject();

                        parent.messageBuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("Do you really want to immediately stop "))
                                .Color(Colors.Magenta)
                                .Append(BA.ObjectToCharSequence(mdlglobals._appname))
                                .Pop()
                                .Append(BA.ObjectToCharSequence("?"));

                        Common.WaitFor("complete", ba, this,
                                parent.tableSelections._show(parent.messageBuilder.getObject(), "Yes", "No", ""));
                        state = 54;
                        return;
                    case 42:
                        state = 45;
                        // Only a positive answer goes on to exit. Anything else ends the sub.
                        if (_intresult != parent.xui.DialogResponse_Positive) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 45;
                        return;
                    case 45:
                        state = 48;
                        Common.ExitApplication();
                        continue;
                    case 47:
                        state = 48;
                        continue;
                    case 48:
                        // Setting the state to -1 makes any further resume call return at once.
                        state = -1;
                        continue;
                    // Results of the awaited calls
                    case 49:
                        state = 7;
                        _intresult = (Integer) os[0];
                        continue;
                    case 50:
                        // Returning here ends the sub after the limit message. The new order page
                        // is not shown, even though the state points to it.
                        state = 10;
                        _intresult = (Integer) os[0];
                        return;
                    case 51:
                        state = 20;
                        _intresult = (Integer) os[0];
                        continue;
                    case 52:
                        state = 24;
                        _intresult = (Integer) os[0];
                        continue;
                    case 53:
                        state = 29;
                        _intresult = (Integer) os[0];
                        continue;
                    case 54:
                        state = 42;
                        _intresult = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Holds the sub started by the basic limit check so the menu handler can await it.
     */
    public Common.ResumableSubWrapper resumableSubWrapper = null;
    public b4xdialog tableSelections = null;
    public clsbasiclimit basicLimit = null;

    public intenthelper intentHelper = null;

    public usertypes userTypes = null;
    public mainmenu mainMenu = null;
    public kvskeys kvsKeys = null;
    public mdlglobals globals = null;
    public product product = null;
    public Common __c = null;
    public b4xpages pages = null;
    public pageids pageIds = null;
    /**
     * Shared by every dialog in the menu handler. Each use re-initialises it before appending
     * text.
     */
    public CSBuilder messageBuilder = null;
    public B4XViewWrapper.XUI xui = null;
}
