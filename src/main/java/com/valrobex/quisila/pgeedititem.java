/*
 * Edit page for one existing menu item. setItemData records the item's original values, keeps each
 * cook post's bit masked out of post_ids, shows the page and fills the form through restoreFields.
 * Text, checkbox and spinner events call updateSaveVisibility, which compares the form against
 * those originals to decide whether the save button is shown. Saving runs as a resumable state
 * machine: it validates and trims the fields, builds a coloured summary, waits for confirmation in
 * a dialog, then posts an "update" map to item.php and closes the page when the server result is
 * positive. Closing the page asks the user to confirm first.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can route event names to callSub before it uses the
 * reflected htSubs table.
 */
public class pgeedititem extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the name-to-Method table loaded by the first instance in innerInitialize is
     * reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper view = null;
    public B4XViewWrapper.XUI xui = null;
    public CSBuilder messageBuilder = null;
    /**
     * Stays false until the first _b4xpage_appear. While it is false, updateSaveVisibility only
     * hides the button, so change events fired before the page is shown never reveal it.
     */
    public boolean pageAppeared = false;
    public b4xdialog dialog = null;
    /**
     * _class_globals sets this true and _b4xpage_created clears it. The appear handler refills the
     * form when either this flag or needsReload is true.
     */
    public boolean needsRestore = false;
    public boolean needsReload = false;
    public swiftbutton _sbtnsave = null;
    public LabelWrapper _lblassignedpoststitle = null;
    public PanelWrapper _pnlcookposts = null;
    public PanelWrapper _pnlmain = null;
    /**
     * Bit set of cook posts. Each checkbox owns one cookposts mask. The value is sent as post_ids
     * on save, and a value of 0 blocks the save.
     */
    public int _post_ids = 0;
    /**
     * Holds the spinner position from the last item click.
     */
    public int _selectedcategory_id = 0;
    public CompoundButtonWrapper.CheckBoxWrapper _chkdeepfryer = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkwok = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkfriedrice = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkroast = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksalad = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksushi = null;
    public b4xfloattextfield _bedtcode = null;
    public b4xfloattextfield _bedtname = null;
    public SpinnerWrapper _spncategory = null;
    /**
     * Id of the item being edited, sent as item_id in the update map.
     */
    public int _mitem_id = 0;
    /**
     * The three original strings do two jobs: they refill the text fields, and they are the
     * baseline for the exact-match check in updateSaveVisibility.
     */
    public String originalName = "";
    public String originalItem2 = "";
    public String originalCode = "";
    /**
     * Used directly as a spinner index in restoreFields, and the save sends the spinner index as
     * category_id, so a category id and its position in categories.listOne are the same number
     * here.
     */
    public int _mcategory_id = 0;
    /**
     * Receives the price argument of setItemData.
     */
    public String extraValue = "";
    /**
     * Each original*Bit holds either 0 or the post's own mask value, not 0 or 1. That is why
     * restoreFields tests > 0 and updateSaveVisibility compares against the mask.
     */
    public int originalDeepFryerBit = 0;
    public int originalWokBit = 0;
    public int originalFriedRiceBit = 0;
    public int originalRoastBit = 0;
    public int originalSaladBit = 0;
    public int originalSushiBit = 0;
    /**
     * Supplies the character filter that _b4xpage_created puts on the code field.
     */
    public IME ime = null;
    public b4xfloattextfield _bedtitem2 = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStable = null;
    public categories categories = null;
    public cookposts cookPosts = null;
    public datehelper dateHelper = null;
    public daysofweek daysOfWeek = null;
    public ddgviewhelper ddgViewHelper = null;
    public driverordermenu driverOrderMenu = null;
    public grocerysections grocerySections = null;
    public httpjobresultcodes httpJobResultCodes = null;
    public itemstable itemsTable = null;
    public kvskeys kvsKeys = null;
    public lightthemedialog lightThemeDialog = null;
    public mainmenu mainMenu = null;
    public mateordermenu mateOrderMenu = null;
    public mdlglobals mdlGlobals = null;
    public mdlsecurity mdlSecurity = null;
    public mealitemstable mealItemsTable = null;
    public orderhelper orderHelper = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public orderstable ordersTable = null;
    public orderstatuses orderStatuses = null;
    public ordertypes orderTypes = null;
    public overviewcolors overviewColors = null;
    public pageids pageIds = null;
    public paymentmethods paymentMethods = null;
    public sethelper setHelper = null;
    public starthourhelper startHourHelper = null;
    public statuses statuses = null;
    public stringhelper stringHelper = null;
    public svcflp svcFlp = null;
    public svclog svcLog = null;
    public timehelper timeHelper = null;
    public userstable usersTable = null;
    public usertypes userTypes = null;
    public b4xcollections b4xCollections = null;
    public b4xpages b4xPages = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2Service = null;

    /**
     * Creates this instance's BA only once. The shared sub table is loaded only when no earlier
     * instance has filled it. After that, the class globals always run so every view wrapper and
     * flag starts from its default.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgeedititem");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection. Otherwise it is raised as the
        // "class_globals" event. Either way the same reset runs.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgeedititem.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the confirmation state machine and returns its wrapper, which the page manager waits
     * on. A true result allows the close and false keeps the page.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(this.ba, (Object[]) null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State flow: 0 shows the message box and suspends, 5 stores the box result, 1 picks a branch,
     * 3 refreshes the page stack and returns true, and 4 returns false.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        Object _sf = null;
        int _result = 0;
        pgeedititem parent;

        public ResumableSub_B4XPage_CloseRequest(pgeedititem parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0: {
                        this.state = 1;
                        CharSequence message = BA.ObjectToCharSequence("Do you really want to close it?");
                        // The title appends a global text from mdlglobals after "Closing ".
                        CharSequence title = BA.ObjectToCharSequence("Closing "
                                + Common.SmartStringFormatter("", mdlglobals._secrettexta));
                        this._sf = B4XViewWrapper.XUI.Msgbox2Async(ba, message, title, "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        // The state is set to 5 before returning, so the next resume reads the box
                        // result from result[0] instead of showing the box again.
                        Common.WaitFor("msgbox_result", ba, this, this._sf);
                        this.state = 5;
                        return;
                    }
                    case 1:
                        this.state = 4;
                        // -1 is the positive dialog response
                        if (this._result == -1) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // The page stack is refreshed before true is returned.
                        b4xpages._getmanager(ba).pageStack.update();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 4:
                        this.state = -1;
                        // Any response other than the positive one ends here and keeps the page
                        // open.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 5:
                        this.state = 1;
                        // result[0] carries the Result of the msgbox_result event, boxed as an
                        // Integer.
                        this._result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored so code in the called sub can reach the object that raised the
        // event.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The fields are refilled only when a restore or reload was requested. After that the title is
     * set, and pageAppeared is raised last so that later edits can show the save button.
     */
    public String _b4xpage_appear() throws Exception {
        if (this.needsRestore || this.needsReload) {
            restoreFields();
            this.needsRestore = false;
            this.needsReload = false;
        }
        // The title uses the loaded original name, not the text currently in the field.
        b4xpages._settitle(this.ba, this, "Edit item " + Common.SmartStringFormatter("", this.originalName));
        this.pageAppeared = true;
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Loads the layout, which attaches the views behind the wrapper fields. It then prepares the
     * dialog, fills the category spinner, puts the icon on the save button and filters the code
     * field. Finally it clears needsRestore.
     */
    public String _b4xpage_created(B4XViewWrapper Root) throws Exception {
        this.view = Root;
        // Must come first, because every later line touches views that only exist once the layout
        // has been loaded.
        Root.LoadLayout("createItem", this.ba);
        this.dialog._initialize(this.ba, this.view);
        lightthemedialog._styledialog(this.ba, this.dialog);
        // Spinner positions follow the order of categories.listOne, and those positions are used
        // as category ids elsewhere.
        this._spncategory.AddAll(Common.ArrayToList(categories.listOne));
        clsiconhelper iconHelper = mdlglobals._iconhelper;
        iconHelper._setbuttonicon(this._sbtnsave,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),
                mdlglobals._iconhelper._iconsave, 4.0f, 5, "Save", 4);
        IME ime = this.ime;
        EditText editText = (EditText) _bedtcode._gettextfield().getObject();
        EditTextWrapper editTextWrapper = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) _bedtcode._gettextfield().getObject());
        // item codes may only contain letters and digits
        ime.SetCustomFilter(editText, 1, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        this.needsRestore = false;
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Writes the clicked menu item's tag to the log.
     */
    public String _b4xpage_menuclick(String Tag) throws Exception {
        Common.LogImpl("642663937", Tag, 0);
        BA.switchObjectToInt(Tag, "1", "2", "3");
        return "";
    }

    /**
     * Every text edit re-runs the change check, so the save button appears or disappears as the
     * user types.
     */
    public String _bedtcode_textchanged(String Old, String New) throws Exception {
        updateSaveVisibility();
        return "";
    }

    public String _bedtitem2_textchanged(String Old, String New) throws Exception {
        updateSaveVisibility();
        return "";
    }

    public String _bedtname_textchanged(String Old, String New) throws Exception {
        updateSaveVisibility();
        return "";
    }

    /**
     * Keeps the deep fryer bit in step with its box. For example, if that mask were 4 and
     * _post_ids were 6, checking leaves 6 (Or) and unchecking gives 6 And Not 4 = 2. Bits of the
     * other posts are not touched.
     */
    public String _chkdeepfryer_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_deepfryer);
        } else {
            // And with the inverted post id clears this post's bit, whether or not it was set.
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_deepfryer));
        }
        updateSaveVisibility();
        return "";
    }

    public String _chkfriedrice_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            // Same pairing as the deep fryer box: checking sets the bit, and unchecking
            // clears it.
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_friedrice);
        } else {
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_friedrice));
        }
        updateSaveVisibility();
        return "";
    }

    /**
     * The roast, salad, sushi and wok boxes follow the same pattern, each touching only its own
     * cookposts mask before re-running the change check.
     */
    public String _chkroast_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_roast);
        } else {
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_roast));
        }
        updateSaveVisibility();
        return "";
    }

    public String _chksalad_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_salad);
        } else {
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_salad));
        }
        updateSaveVisibility();
        return "";
    }

    public String _chksushi_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_sushi);
        } else {
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_sushi));
        }
        updateSaveVisibility();
        return "";
    }

    public String _chkwok_checkedchange(boolean Checked) throws Exception {
        if (Checked) {
            this._post_ids = Bit.Or(this._post_ids, cookposts._post_id_wok);
        } else {
            this._post_ids = Bit.And(this._post_ids, Bit.Not(cookposts._post_id_wok));
        }
        updateSaveVisibility();
        return "";
    }

    /**
     * Resets every field to its default and creates fresh wrapper objects, which the layout later
     * attaches to real views. It is called from innerInitialize, before the page is created.
     */
    public String _class_globals() throws Exception {
        this.view = new B4XViewWrapper();
        this.xui = new B4XViewWrapper.XUI();
        this.messageBuilder = new CSBuilder();
        this.pageAppeared = false;
        this.dialog = new b4xdialog();
        // Starts true so that a restore is pending until _b4xpage_created clears it.
        this.needsRestore = true;
        this.needsReload = false;
        this._sbtnsave = new swiftbutton();
        this._lblassignedpoststitle = new LabelWrapper();
        this._pnlcookposts = new PanelWrapper();
        this._pnlmain = new PanelWrapper();
        this._post_ids = 0;
        this._selectedcategory_id = 0;
        this._chkdeepfryer = new CompoundButtonWrapper.CheckBoxWrapper();
        this._chkwok = new CompoundButtonWrapper.CheckBoxWrapper();
        this._chkfriedrice = new CompoundButtonWrapper.CheckBoxWrapper();
        this._chkroast = new CompoundButtonWrapper.CheckBoxWrapper();
        this._chksalad = new CompoundButtonWrapper.CheckBoxWrapper();
        this._chksushi = new CompoundButtonWrapper.CheckBoxWrapper();
        this._bedtcode = new b4xfloattextfield();
        this._bedtname = new b4xfloattextfield();
        this._spncategory = new SpinnerWrapper();
        this._mitem_id = 0;
        this.originalName = "";
        this.originalItem2 = "";
        this.originalCode = "";
        this._mcategory_id = 0;
        this.extraValue = "";
        this.originalDeepFryerBit = 0;
        this.originalWokBit = 0;
        this.originalFriedRiceBit = 0;
        this.originalRoastBit = 0;
        this.originalSaladBit = 0;
        this.originalSushiBit = 0;
        this.ime = new IME();
        this._bedtitem2 = new b4xfloattextfield();
        return "";
    }

    // Fills the form with the values of the item being edited
    public String restoreFields() throws Exception {
        // Setting texts and check states fires the change handlers. The checkbox handlers then
        // rebuild each post's bit in _post_ids, and updateSaveVisibility runs once per change.
        this._bedtname._settext(this.originalName);
        this._bedtitem2._settext(this.originalItem2);
        this._bedtcode._settext(this.originalCode);
        // The category id doubles as the spinner index.
        this._spncategory.setSelectedIndex(this._mcategory_id);
        // A stored bit is either 0 or the mask itself, so > 0 means the post was set.
        this._chkdeepfryer.setChecked(this.originalDeepFryerBit > 0);
        this._chkwok.setChecked(this.originalWokBit > 0);
        this._chkfriedrice.setChecked(this.originalFriedRiceBit > 0);
        this._chkroast.setChecked(this.originalRoastBit > 0);
        this._chksalad.setChecked(this.originalSaladBit > 0);
        this._chksushi.setChecked(this.originalSushiBit > 0);
        return "";
    }

    /**
     * Returns the instance itself, so the caller gets the object back after initialization.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Blanks the form and selects spinner position 0. The original* values stay untouched, so a
     * later change check compares the blank form with the loaded item.
     */
    public String clearFields() throws Exception {
        this._bedtname._settext("");
        this._bedtitem2._settext("");
        this._bedtcode._settext("");
        this._chkdeepfryer.setChecked(false);
        this._chkwok.setChecked(false);
        this._chkfriedrice.setChecked(false);
        this._chkroast.setChecked(false);
        this._chksalad.setChecked(false);
        this._chksushi.setChecked(false);
        this._spncategory.setSelectedIndex(0);
        return "";
    }

    /**
     * Starts the save state machine. Nothing is returned, so the caller does not wait for the save
     * to finish.
     */
    public void _sbtnsave_click() throws Exception {
        ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);
        rsub.resume(this.ba, (Object[]) null);
    }

    /**
     * State flow: a name is required and is cut to length, item2 defaults to the name, a code that
     * is too long aborts, a summary is built, at least one post is required, the user confirms,
     * then the item is encrypted and posted, and the result decides between an error toast and
     * closing the page.
     */
    public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
        String _name = "";
        String _item2 = "";
        String _code = "";
        int _intresult = 0;
        String _nameencrypted = "";
        String _item2encrypted = "";
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        Common.ResumableSubWrapper _rs = null;
        pgeedititem parent;

        public ResumableSub_sbtnSave_Click(pgeedititem parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // The name is trimmed before any length check, so a name of only spaces
                        // counts as empty.
                        this._name = this.parent._bedtname._gettext().trim();
                        continue;
                    case 1:
                        this.state = 4;
                        // An empty name stops the save at this point with a toast. The form stays
                        // as it is.
                        if (this._name.length() == 0) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("missing item name"), true);
                        return;
                    case 4:
                        this.state = 7;
                        // A name longer than _itemcountlimit is cut to that length, with a toast,
                        // and the save goes on.
                        if (this._name.length() > itemstable._itemcountlimit) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item name too long and will be truncated"), true);
                        // If _itemcountlimit were 30, a 34-character name would keep only its
                        // first 30 characters.
                        this._name = this._name.substring(0, itemstable._itemcountlimit);
                        continue;
                    case 7:
                        this.state = 8;
                        this._item2 = this.parent._bedtitem2._gettext().trim();
                        continue;
                    case 8:
                        this.state = 11;
                        // A blank second name is replaced by the name, after that name has been
                        // truncated.
                        if (this._item2.length() == 0) {
                            this.state = 10;
                        }
                        continue;
                    case 10:
                        this.state = 11;
                        this._item2 = this._name;
                        continue;
                    case 11:
                        this.state = 14;
                        // The second name is truncated to the same limit as the name, but without
                        // a toast.
                        if (this._item2.length() > itemstable._itemcountlimit) {
                            this.state = 13;
                        }
                        continue;
                    case 13:
                        this.state = 14;
                        this._item2 = this._item2.substring(0, itemstable._itemcountlimit);
                        continue;
                    case 14:
                        this.state = 15;
                        this._code = this.parent._bedtcode._gettext().trim();
                        continue;
                    case 15:
                        this.state = 18;
                        // A code that is too long aborts the save instead of being truncated. With
                        // _itemcolumncount 10 and a 13-character code, the toast reads "Code 3 chars
                        // too long".
                        if (this._code.length() > itemstable._itemcolumncount) {
                            this.state = 17;
                        }
                        continue;
                    case 17:
                        this.state = 18;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Code "
                                + Common.SmartStringFormatter("", this._code.length() - itemstable._itemcolumncount)
                                + " chars too long"), true);
                        return;
                    case 18:
                        this.state = 19;
                        // Re-initializing discards any summary left over from an earlier attempt
                        // that was cancelled or rejected.
                        this.parent.messageBuilder.Initialize();
                        // black label, blue value
                        this.parent.messageBuilder.Color(-16777216).Append(BA.ObjectToCharSequence("Item name: "))
                                .Color(-16776961).Append(BA.ObjectToCharSequence(this._name)).Pop();
                        continue;
                    case 19:
                        this.state = 22;
                        // Because of the fallback above, a blank second name shows up here as the
                        // item name repeated after the slash.
                        if (this._item2.length() > 0) {
                            this.state = 21;
                        }
                        continue;
                    case 21:
                        this.state = 22;
                        // magenta second name
                        this.parent.messageBuilder.Append(BA.ObjectToCharSequence("/"))
                                .Color(-65281).Append(BA.ObjectToCharSequence(this._item2)).Pop();
                        continue;
                    case 22:
                        this.state = 23;
                        this.parent.messageBuilder.Append(BA.ObjectToCharSequence("\n"));
                        // The category is shown as the spinner's selected text, not as its index.
                        this.parent.messageBuilder.Append(BA.ObjectToCharSequence("Category: "))
                                .Color(-16776961)
                                .Append(BA.ObjectToCharSequence(this.parent._spncategory.getSelectedItem())).Pop();
                        continue;
                    case 23:
                        this.state = 26;
                        if (this._code.length() > 0) {
                            this.state = 25;
                        }
                        continue;
                    case 25:
                        this.state = 26;
                        this.parent.messageBuilder.Color(-65281).Append(BA.ObjectToCharSequence("  Item code: "
                                + Common.SmartStringFormatter("", this._code))).Pop();
                        continue;
                    case 26:
                        this.state = 27;
                        // PopAll closes any colour spans that are still open before the posts line
                        // is added.
                        this.parent.messageBuilder.Append(BA.ObjectToCharSequence("\n")).PopAll();
                        continue;
                    case 27:
                        this.state = 30;
                        // The post check runs after the summary is built, so the work done on the
                        // summary is simply dropped when no post is selected.
                        if (this.parent._post_ids == 0) {
                            this.state = 29;
                        }
                        continue;
                    case 29:
                        this.state = 30;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("You need to select at least one post"), true);
                        return;
                    case 30:
                        this.state = 31;
                        // describepostflags turns the bit set into readable text for the summary.
                        // The dialog's wait result is then read in state 39.
                        this.parent.messageBuilder.Color(-16777216).Append(BA.ObjectToCharSequence("Posts: "
                                + Common.SmartStringFormatter("",
                                cookposts._describepostflags(ba, this.parent._post_ids).getObject())))
                                .Append(BA.ObjectToCharSequence("\n")).Pop();
                        this.parent.dialog._title = "Edit item";
                        Common.WaitFor("complete", ba, this,
                                this.parent.dialog._show(this.parent.messageBuilder.getObject(), "Yes", "", "Cancel"));
                        this.state = 39;
                        return;
                    case 31:
                        this.state = 34;
                        // -1 is the positive dialog response
                        if (this._intresult != -1) {
                            this.state = 33;
                        }
                        continue;
                    case 33:
                        this.state = 34;
                        // Cancel or any other non-positive response ends the save without sending
                        // anything.
                        return;
                    case 34:
                        this.state = 35;
                        // The name and second name are sent encrypted. The code is sent as plain
                        // text.
                        this._nameencrypted = mdlglobals._mysqlaeshelper._encrypt(this._name);
                        this._item2encrypted = mdlglobals._mysqlaeshelper._encrypt(this._item2);
                        this._action = "update";
                        this._mapdata = new Map();
                        // category_id is the spinner's current index, and post_ids is the live bit
                        // set built by the checkbox handlers.
                        this._mapdata = Common.createMap(new Object[]{
                                "action", this._action,
                                "item_id", this.parent._mitem_id,
                                "user_id", mdlglobals._user_id,
                                "item", this._nameencrypted,
                                "item2", this._item2encrypted,
                                "code", this._code,
                                "category_id", this.parent._spncategory.getSelectedIndex(),
                                "post_ids", this.parent._post_ids});
                        this._httpjobhelper = new clshttpjobhelper();
                        this._httpjobhelper._initialize(ba);
                        this._rs = new Common.ResumableSubWrapper();
                        // The helper returns a resumable result. State 40 stores its integer and
                        // logs it before the branch in state 35.
                        this._rs = this._httpjobhelper._postsingleresult("item.php", this._mapdata);
                        Common.WaitFor("complete", ba, this, this._rs);
                        this.state = 40;
                        return;
                    case 35:
                        this.state = 38;
                        // Any result below 1 counts as a failure. The save button is made visible
                        // again so the user can retry.
                        if (this._intresult < 1) {
                            this.state = 37;
                        }
                        continue;
                    case 37:
                        this.state = 38;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(this._action + " failed"), true);
                        this.parent._sbtnsave._mbase.setVisible(true);
                        return;
                    case 38:
                        this.state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item updated successfully"), true);
                        // On success the page is closed and the page stack refreshed. The state is
                        // already -1, so the loop ends on its next pass.
                        b4xpages._closepage(ba, this.parent);
                        b4xpages._getmanager(ba).pageStack.update();
                        continue;
                    case 39:
                        this.state = 31;
                        this._intresult = (Integer) result[0];
                        continue;
                    case 40:
                        this.state = 35;
                        this._intresult = (Integer) result[0];
                        Common.LogImpl("643188295", "intResult=" + BA.NumberToString(this._intresult), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Entry point for loading an item. The originals are stored before the page is shown and the
     * form is filled, so every change event fired during restoreFields compares against the new
     * values. Size becomes the second name and price becomes extraValue.
     */
    public String setItemData(int item_id, String item, String size, String code, int category_id, String price, int mon, int tue, int wed, int thu, int fri, int post_ids) throws Exception {
        this.originalName = item;
        this.originalItem2 = size;
        this._mitem_id = item_id;
        this.originalCode = code;
        this.extraValue = price;
        this._mcategory_id = category_id;
        // _post_ids is replaced wholesale. Any bits outside the six checkbox masks are kept and
        // are sent back on save.
        this._post_ids = post_ids;
        // Each original bit is masked out on its own. For example, with post_ids 5 and masks 1, 2
        // and 4 for deep fryer, wok and fried rice, the stored values would be 1, 0 and 4.
        this.originalDeepFryerBit = Bit.And(this._post_ids, cookposts._post_id_deepfryer);
        this.originalWokBit = Bit.And(this._post_ids, cookposts._post_id_wok);
        this.originalFriedRiceBit = Bit.And(this._post_ids, cookposts._post_id_friedrice);
        this.originalRoastBit = Bit.And(this._post_ids, cookposts._post_id_roast);
        this.originalSaladBit = Bit.And(this._post_ids, cookposts._post_id_salad);
        this.originalSushiBit = Bit.And(this._post_ids, cookposts._post_id_sushi);
        // The page is shown by its id, and only then are the fields filled.
        b4xpages._showpage(this.ba, pageids._edititem);
        restoreFields();
        return "";
    }

    public String _spncategory_itemclick(int Position, Object Value) throws Exception {
        // The spinner click stores the position and re-runs the change check.
        this._selectedcategory_id = Position;
        updateSaveVisibility();
        return "";
    }

    // The save button is shown only once something differs from the loaded item
    public String updateSaveVisibility() throws Exception {
        if (!this.pageAppeared) {
            this._sbtnsave._mbase.setVisible(false);
            return "";
        }
        boolean unchanged = this._bedtname._gettext().equals(this.originalName)
                && this._bedtitem2._gettext().equals(this.originalItem2)
                && this._bedtcode._gettext().equals(this.originalCode)
                && (this._chkdeepfryer.getChecked() ? cookposts._post_id_deepfryer : 0) == this.originalDeepFryerBit
                && (this._chkwok.getChecked() ? cookposts._post_id_wok : 0) == this.originalWokBit
                && (this._chkfriedrice.getChecked() ? cookposts._post_id_friedrice : 0) == this.originalFriedRiceBit
                && (this._chkroast.getChecked() ? cookposts._post_id_roast : 0) == this.originalRoastBit
                && (this._chksalad.getChecked() ? cookposts._post_id_salad : 0) == this.originalSaladBit
                && (this._chksushi.getChecked() ? cookposts._post_id_sushi : 0) == this.originalSushiBit;
        // A category change counts only when the new index differs from the original and is above
        // 0. For example, moving from category 3 to position 0 leaves the button hidden unless
        // something else changed.
        boolean categoryChanged = this._spncategory.getSelectedIndex() != this._mcategory_id
                && this._spncategory.getSelectedIndex() > 0;
        this._sbtnsave._mbase.setVisible(!unchanged || categoryChanged);
        return "";
    }

    /**
     * The list event handlers below have empty bodies and do nothing on this page.
     */
    public String _clv1_itemclick(int Index, Object Value) throws Exception {
        return "";
    }

    public String _clv1_itemlongclick(int Index, Object Value) throws Exception {
        return "";
    }

    public String _clv1_reachend() throws Exception {
        return "";
    }

    public String _clv1_scrollchanged(int Offset) throws Exception {
        return "";
    }

    public String _clv1_visiblerangechanged(int FirstIndex, int LastIndex) throws Exception {
        return "";
    }

    /**
     * Empty bodies. The Result values of these events reach the waiting state machines as
     * result[0] instead.
     */
    public void _complete(int Result) throws Exception {
    }

    public void _msgbox_result(int Result) throws Exception {
    }
}
