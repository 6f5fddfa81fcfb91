/*
 * Drives the Android form for creating a new item: text fields for a name, a second name, a code
 * and a short name, a category spinner and cook-post checkboxes. Input events keep a bitmask of
 * checked posts in _post_ids and call updateSaveButton. That method shows the save button only
 * once the required fields are filled, and it switches between the cook-post panel and the
 * short-name panel by category index. Pressing save starts ResumableSub_sbtnSave_Click, which
 * validates and trims the input, shows a coloured summary in a confirmation dialog, encrypts the
 * two names and posts a map to item.php. After a positive server result it either hands the
 * returned value to the meal items page or reloads the items and refreshes the items page, then
 * clears the form. _b4xpage_created has to run before the handlers that read the views, since it
 * loads the layout, sets up the dialog and fills the spinner.
 */
package com.valrobex.quisila;

import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class run by the B4A runtime; it implements SubDelegator so that callSub can route events
 * to it by name.
 */
public class pgecreateitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table from sub name to method, shared by all instances; the first innerInitialize fills it
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Becomes true once _b4xpage_created has loaded the layout.
     */
    public boolean isLoaded=false;
    public b4xdialog dialog = null;
    /**
     * Either flag makes the next _b4xpage_appear call refreshPage once. _class_globals sets
     * pendingReload to true and _b4xpage_created sets it back to false.
     */
    public boolean pendingReload = false;
    public boolean pendingRefresh=false;
    public swiftbutton _sbtnsave = null;
    public String selectedCategoryName = "";
    /**
     * Holds the spinner position stored by _spncategory_itemclick, not a looked-up id. The save
     * routine compares it with categories.codeThirteen and sends it as category_id.
     */
    public int _selectedcategory_id=  0;
    /**
     * Reused for the confirmation text; the save routine calls Initialize on it before each new
     * summary.
     */
    public CSBuilder itemBuilder = null;
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
    public LabelWrapper _lblassignedpoststitle = null;
    public PanelWrapper _pnlcookposts = null;
    public PanelWrapper _pnlmain = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkdeepfryer = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkwok = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkfriedrice = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkroast = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksalad = null;
    public b4xfloattextfield _bedtcode = null;
    public b4xfloattextfield _bedtname = null;
    public SpinnerWrapper _spncategory = null;
    public IME ime = null;
    public CompoundButtonWrapper.CheckBoxWrapper mealCheckBox = null;
    public PanelWrapper _pnlcategory = null;
    public b4xfloattextfield _bedtshortname = null;
    public PanelWrapper _pnlshortname = null;
    /**
     * Bitmask of the checked cook posts, built by the checkbox handlers with Or and Xor. Zero
     * means no post is selected, and that blocks saving a cook-post item.
     */
    public int _post_ids = 0;
    public b4xfloattextfield _bedtitem2 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksushi = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public intenthelper _intenthelper = null;
    public starter _starter = null;
    public product _product = null;
    public bizstable _bizstable = null;
    public categories _categories = null;
    public cookposts _cookposts = null;
    public datehelper _datehelper = null;
    public daysofweek _daysofweek = null;
    public ddgviewhelper _ddgviewhelper = null;
    public driverordermenu _driverordermenu = null;
    public grocerysections _grocerysections = null;
    public httpjobresultcodes _httpjobresultcodes = null;
    public itemstable _itemstable = null;
    public kvskeys _kvskeys = null;
    public lightthemedialog _lightthemedialog = null;
    public mainmenu _mainmenu = null;
    public mateordermenu _mateordermenu = null;
    public mdlglobals _mdlglobals = null;
    public mdlsecurity _mdlsecurity = null;
    public mealitemstable _mealitemstable = null;
    public orderhelper _orderhelper = null;
    public orderitemstable _orderitemstable = null;
    public orderitemstatuses _orderitemstatuses = null;
    public orderstable _orderstable = null;
    public orderstatuses _orderstatuses = null;
    public ordertypes _ordertypes = null;
    public overviewcolors _overviewcolors = null;
    public pageids _pageids = null;
    public paymentmethods _paymentmethods = null;
    public sethelper _sethelper = null;
    public starthourhelper _starthourhelper = null;
    public statuses _statuses = null;
    public stringhelper _stringhelper = null;
    public svcflp _svcflp = null;
    public svclog _svclog = null;
    public timehelper _timehelper = null;
    public userstable _userstable = null;
    public usertypes _usertypes = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA context only on the first call and then runs _class_globals: through
     * reflection in shell mode, otherwise through raiseEvent2. A second call keeps the existing BA
     * but resets every global again.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgecreateitem");
            // Only the first instance loads the sub table from the class; it stores the table in
            // the static field so later instances skip the load.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgecreateitem.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Gives every view and helper field a new, empty wrapper and resets the form state. This runs
     * from innerInitialize, before _b4xpage_created loads the layout.
     */
    public String _class_globals() throws Exception {
        pageView = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        itemBuilder = new CSBuilder();
        isLoaded = false;
        dialog = new b4xdialog();
        // Starts out true; _b4xpage_created resets it to false after loading the layout, so
        // _b4xpage_appear refreshes only when a flag is set again later.
        pendingReload = true;
        pendingRefresh = false;
        _sbtnsave = new swiftbutton();
        _lblassignedpoststitle = new LabelWrapper();
        _pnlcookposts = new PanelWrapper();
        _pnlmain = new PanelWrapper();
        selectedCategoryName = "";
        _selectedcategory_id = 0;
        _chkdeepfryer = new CompoundButtonWrapper.CheckBoxWrapper();
        _chkwok = new CompoundButtonWrapper.CheckBoxWrapper();
        _chkfriedrice = new CompoundButtonWrapper.CheckBoxWrapper();
        _chkroast = new CompoundButtonWrapper.CheckBoxWrapper();
        _chksalad = new CompoundButtonWrapper.CheckBoxWrapper();
        _bedtcode = new b4xfloattextfield();
        _bedtname = new b4xfloattextfield();
        _spncategory = new SpinnerWrapper();
        ime = new IME();
        mealCheckBox = new CompoundButtonWrapper.CheckBoxWrapper();
        _pnlcategory = new PanelWrapper();
        _bedtshortname = new b4xfloattextfield();
        _pnlshortname = new PanelWrapper();
        _post_ids = 0;
        _bedtitem2 = new b4xfloattextfield();
        _chksushi = new CompoundButtonWrapper.CheckBoxWrapper();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender for the handler to read. Only B4XPAGE_CREATED is dispatched here, and
        // any other name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(int intResult) throws Exception{

    }


    public String _clv1_scrollchanged(int i) throws Exception{

        return "";
    }

    public String _clv1_visiblerangechanged(int i, int i1) throws Exception{

        return "";
    }

    public String _clv1_reachend() throws Exception{

        return "";
    }

    public String _clv1_itemlongclick(int i, Object object) throws Exception{

        return "";
    }

    public String _clv1_itemclick(int i, Object object) throws Exception{

        return "";
    }

    public String _b4xpage_appear() throws Exception{
        // refreshPage runs only while a flag is pending, and both flags are cleared afterwards, so
        // repeated appearances do not refresh again. The title is set on every appearance.
        if(pendingReload || pendingRefresh){
            refreshPage();
            pendingReload = false;   // reset flag
            pendingRefresh=false;
        }
        b4xpages._settitle(ba,this,  "Create new item");
        return "";
    }

    public String _bedtcode_textchanged(String oldText, String newText) throws Exception{
        updateSaveButton();
        return "";
    }

    public String _bedtname_textchanged(String oldText, String newText) throws Exception{
        // Shows how many characters are left under itemstable._itemcountlimit. If the limit were
        // 30, typing 12 characters would give the hint 'Remaining chars: 18'. The number turns
        // negative once the text is longer than the limit.
        int remaining =itemstable._itemcountlimit-newText.length();
        _bedtname._hinttext = "Remaining chars: "+BA.NumberToString(remaining);
        _bedtname._update();
        updateSaveButton();
        return "";
    }

    public void _sbtnsave_click() throws Exception {
        // Each click builds a new ResumableSub object, so every save runs its own state machine
        // from state 0 with fresh working values.
        new ResumableSub_sbtnSave_Click(this).resume(ba, null);
    }

    public String _spncategory_itemclick(int i, Object object) throws Exception{
        // Stores the spinner position as the category id. Index 0 keeps the save button hidden,
        // because updateSaveButton requires an index above 0.
        _selectedcategory_id =i;
        selectedCategoryName = BA.ObjectToString(object);
        updateSaveButton();
        return "";
    }

    public String _chkdeepfryer_checkedchange(boolean b) throws Exception{
        if (b) {
            // Or adds this post's flag to the mask, and Xor with the same flag takes it out again
            // on uncheck. With a flag value of 4, 0 Or 4 gives 4 and 4 Xor 4 gives 0. The other
            // checkbox handlers below follow the same pattern, each with its own flag.
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_deepfryer);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_deepfryer);
        }
        updateSaveButton();
        return "";
    }

    public String _chksushi_checkedchange(boolean b) throws Exception{
        if (b) {
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_sushi);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_sushi);
        }

        // Every post checkbox change re-evaluates the save button, since a cook-post item needs at
        // least one checked post.
        updateSaveButton();
        return "";
    }

    public String _chksalad_checkedchange(boolean b) throws Exception{
        if (b) {
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_salad);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_salad);
        }

        updateSaveButton();
        return "";
    }

    public String _chkroast_checkedchange(boolean b) throws Exception{
        if (b) {
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_roast);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_roast);
        }

        updateSaveButton();
        return "";
    }

    public String _chkwok_checkedchange(boolean b) throws Exception{
        if (b) {
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_wok);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_wok);
        }

        updateSaveButton();
        return "";
    }

    public String _chkfriedrice_checkedchange(boolean b) throws Exception{
        if (b) {
            _post_ids = Common.Bit.Or(_post_ids, cookposts._post_id_friedrice);
        } else {
            _post_ids = Common.Bit.Xor(_post_ids, cookposts._post_id_friedrice);
        }

        updateSaveButton();
        return "";
    }

    public String _chkmeal_checkedchange(boolean b) throws Exception{
        // A checked meal box hides both the cook-post panel and the category panel, and unchecking
        // it shows them again. updateSaveButton is not called here, so the next input event sets
        // _pnlcookposts again from the category index.
        _pnlcookposts.setVisible(b==false);
        _pnlcategory.setVisible(b==false);
        return "";
    }

    public String _b4xpage_menuclick(String tag) throws Exception{
        Common.LogImpl("638928385", tag, 0);
        // menu tags "1", "2" and "3" have no actions
        BA.switchObjectToInt(tag, "1", "2", "3");
        return "";
    }

    /**
     * Must be called before the page is used; it returns this so the caller gets the initialized
     * instance.
     */
    public Object _initialize(BA ba) throws Exception{
        innerInitialize(ba);
        return this;
    }

    /**
     * Clears the three text fields, unchecks five of the post checkboxes, moves the spinner back
     * to index 0 and hides the short-name panel. The sushi box, _post_ids and the short-name text
     * are left as they are.
     */
    public String clearInputs() throws Exception{
        _bedtname._settext("");
        _bedtitem2._settext("");
        _bedtcode._settext("");
        _chkdeepfryer.setChecked(false);
        _chkwok.setChecked(false);
        _chkfriedrice.setChecked(false);
        _chkroast.setChecked(false);
        _chksalad.setChecked(false);
        _spncategory.setSelectedIndex(0);
        _pnlshortname.setVisible(false);
        return "";
    }
    public String  refreshPage() throws Exception{
        return "";
    }
    public String _b4xpage_background() throws Exception{

        return "";
    }

    public String _b4xpage_disappear() throws Exception{

        return "";
    }

    public String _b4xpage_foreground() throws Exception{

        return "";
    }

    /**
     * Reads the short name from its field again, so the argument passed in is overwritten and not
     * used. It rejects an empty name, a name longer than itemstable._itemrowlimit, and any
     * character missing from stringhelper.allowedChars. Each of these shows a toast and returns
     * false.
     */
    public boolean validateShortName(String _shortname) throws Exception{
        _shortname= _bedtshortname._gettext().trim();
        if(_shortname.length()==0){
            Common.ToastMessageShow("Missing the Short name",true);
            return false;
        }else if(_shortname.length()>itemstable._itemrowlimit){
            Common.ToastMessageShow("Short name too long. Max 8 chars", true);
            return false;
        }else{
            // Checks one character at a time; the first character not found in allowedChars ends
            // the check with a toast.
            for (int i = 0; i <= _shortname.length()-1; i++) {
                if(stringhelper.allowedChars.indexOf(_shortname.substring(i,i+1))<0){
                    Common.ToastMessageShow("Invalid char in the Short name. allowe chars: "+Common.SmartStringFormatter("", itemstable._itemprefixkey),true);
                    return false;
                }
            }
            return true;
        }
    }
    /**
     * Stores the page view and loads the createItem layout into it. It then sets up and styles the
     * confirmation dialog, fills the category spinner from categories.listOne, and gives the save
     * button an icon and the label Save.
     */
    public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper page) throws Exception{
        pageView = page;
        page.LoadLayout("createItem", ba);
        // The dialog is attached to pageView, so it has to be initialized after the page view is
        // stored.
        dialog._initialize(ba, pageView);
        lightthemedialog._styledialog(ba, dialog);
         // fill spinner
        _spncategory.AddAll( Common.ArrayToList(categories.listOne) );
        mdlglobals._iconhelper._setbuttonicon(_sbtnsave,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),
                mdlglobals._iconhelper._iconsave,4.0F,5,"Save",4);

        isLoaded = true;
        pendingReload = false;
        // input type 1 = plain text, restricted to letters and digits
        ime.SetCustomFilter((EditText)(_bedtcode._gettextfield().getObject()),1,"0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        ime.SetCustomFilter((EditText)(_bedtshortname._gettextfield().getObject()),1,"0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        Common.LogImpl("638600730", "pnlShortName.Visible="+BA.ObjectToString(_pnlshortname.getVisible()),Common.Colors.Blue);
        // The short-name panel starts hidden; updateSaveButton shows it once the spinner index
        // reaches codeThirteen.
        _pnlshortname.setVisible(false);
        return "";
    }
    /**
     * Recomputes panel and button visibility from the current input. It is called by the code and
     * name text handlers, the spinner handler and the post checkbox handlers. A cook-post category
     * needs a non-blank name, a spinner index above 0 and at least one checked post; any other
     * category needs only the name and the index.
     */
    public String updateSaveButton() throws Exception{
        // Spinner indexes below codeThirteen show the cook-post checkboxes.
        _pnlcookposts.setVisible(_spncategory.getSelectedIndex()<categories.codeThirteen);
        if (_pnlcookposts.getVisible()){
            // Example: with a name of 'Soup', an index above 0 but below codeThirteen, and no box
            // checked, the button stays hidden until one post box is checked.
            _sbtnsave._mbase.setVisible(_bedtname._gettext().trim().length()>0 && (_chkdeepfryer.getChecked()||_chkwok.getChecked()||_chkfriedrice.getChecked()||_chkroast.getChecked()||_chksalad.getChecked()||_chksushi.getChecked()) && _spncategory.getSelectedIndex()>0);
        }else{
            _sbtnsave._mbase.setVisible(_bedtname._gettext().trim().length()>0 && _spncategory.getSelectedIndex()>0);
        }
        // The short-name panel is always the opposite of the cook-post panel, so exactly one of
        // the two is visible after this call.
        _pnlshortname.setVisible(_pnlcookposts.getVisible()==false);
        return "";
    }

    public String _bedtshortname_textchanged(String _oldtext, String _newtext) throws Exception{
        return "";
    }

    public String _bedtitem2_textchanged(String oldText, String newText) throws Exception{
        // Uses the same remaining-character hint as the name field, but it does not touch the save
        // button, because the second name is optional.
        int remaining =itemstable._itemcountlimit-newText.length();
        _bedtitem2._hinttext = "Remaining chars: "+BA.NumberToString(remaining);
        _bedtitem2._update();
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
        // The close request sub is resumed at once and its wrapper is returned, so B4XPages can
        // wait for its result.
        ResumableSub_B4XPage_CloseRequest sub = new ResumableSub_B4XPage_CloseRequest(this);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    // Validates the input, asks for confirmation and sends the new item to the server.
    public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
        /**
         * Working copies of the form values. They live in the sub object so that they survive the
         * return at each WaitFor.
         */
        String _name = "";
        String _item2 = "";
        String _code = "";
        String _shortname = "";
        int _intresult = 0;
        String _nameencrypted = "";
        String _item2encrypted = "";
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        Common.ResumableSubWrapper _rs = null;
        clsitem _itemobj = null;
        pgecreateitem parent;

        public ResumableSub_sbtnSave_Click(pgecreateitem parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _name = parent._bedtname._gettext().trim();
                        continue;
                    case 1:
                        state = 4;
                        // An empty name stops the save with a toast, and nothing is sent.
                        if (_name.length()==0){
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.ToastMessageShow("missing item name", true);
                        return;
                    case 4:
                        state = 7;
                        // A name over itemstable._itemcountlimit is cut, not rejected. If the
                        // limit were 30, a 35-character name would keep its first 30 characters.
                        if(_name.length()>itemstable._itemcountlimit) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.ToastMessageShow("Item name too long and will be truncated", true);
                        _name = _name.substring(0,itemstable._itemcountlimit);
                        continue;
                    case 7:
                        state = 8;
                        _item2 = parent._bedtitem2._gettext().trim();
                        continue;
                    case 8:
                        state = 11;
                        // The second name is cut to the same limit without a toast.
                        if (_item2.length()>itemstable._itemcountlimit){
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        _item2= _item2.substring(0,itemstable._itemcountlimit);
                        continue;
                    case 11:
                        state = 12;
                        _code= parent._bedtcode._gettext().trim();
                        continue;
                    case 12:
                        state = 15;
                        // A code longer than itemstable._itemcolumncount stops the save, and the
                        // toast gives the overflow. If the limit were 10, a 13-character code
                        // would read 'Code is 3 chars too long!'.
                        if(_code.length()>itemstable._itemcolumncount) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        Common.ToastMessageShow("Code is " + Common.SmartStringFormatter("", _code.length() - itemstable._itemcolumncount)
                                + " chars too long!", true);
                        return;
                    case 15:
                        state = 16;
                        // Initialize clears the previous summary. Black and then Blue are pushed
                        // and only Blue is popped, so Black stays active for the later appends
                        // until PopAll.
                        parent.itemBuilder.Initialize();
                        parent.itemBuilder.Color(Colors.Black).Color(Colors.Blue).Append(_name).Pop();
                        continue;
                    case 16:
                        state = 19;
                        // The second name appears after a slash only when it is not empty.
                        if(_item2.length()>0){
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        parent.itemBuilder.Append(("/")).Color(Colors.Magenta).Append(_item2).Pop();
                        continue;
                    case 19:
                        state = 20;
                        parent.itemBuilder.Color(Colors.Black).Append(("  Category: "+Common.SmartStringFormatter("",parent.selectedCategoryName))).Pop();
                        continue;
                    case 20:
                        state = 23;
                        if(_code.length()>0){
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        parent.itemBuilder.Color(Colors.Magenta).Append(("  Code: "+Common.SmartStringFormatter("",_code))).Pop();
                        continue;
                    case 23:
                        state = 24;
                        // Closes every colour still open. _shortname is reset so that a cook-post
                        // item sends an empty short name.
                        parent.itemBuilder.PopAll();
                        _shortname="";
                        continue;
                    case 24:
                        state = 37;
                        // Categories below codeThirteen are cook-post items and need at least
                        // one post flag. The others are meals and need a short name instead.
                        // _selectedcategory_id is the spinner index stored in
                        // _spncategory_itemclick.
                        if(parent._selectedcategory_id<categories.codeThirteen){
                            state = 26;
                            continue;
                        }
                        state = 32;
                        continue;
                    case 26:
                        state = 27;
                        continue;
                    case 27:
                        state = 30;
                        // An empty post mask stops the save. Otherwise the summary gets a coloured
                        // line listing the posts, as described by cookposts._describepostflags.
                        if(parent._post_ids==0){
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        Common.ToastMessageShow("You need to select at least one post", true);
                        return;
                    case 30:
                        state = 37;
                        parent.itemBuilder.Color(0xFFA52A2A).Append(("  Posts: "+Common.SmartStringFormatter("",
                                cookposts._describepostflags(ba,parent._post_ids).getObject()))).Append(("\n")).Pop();
                        continue;
                    case 32:
                        state = 33;
                        _shortname= parent._bedtshortname._gettext().trim();
                        continue;
                    case 33:
                        state = 36;
                        // A short name that fails stringhelper._isallowedcharsonly gets its own
                        // toast. If that check passes, validateShortName shows its own toast on
                        // failure, and state -1 ends the sub on the next loop.
                        if (stringhelper._isallowedcharsonly(ba,_shortname)==false){
                            state = 35;
                        }else if (parent.validateShortName(_shortname)==false){
                            state = -1;
                        }
                        continue;
                    case 35:
                        state = 36;
                        Common.ToastMessageShow("Short name should be alpha numeric string", true);
                        return;
                    case 36:
                        state = 37;
                        continue;
                    case 37:
                        state = 40;
                        // An empty second name is filled with the name only after the summary is
                        // built, so the dialog does not show it but the server receives it.
                        if(_item2.length()==0){
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        _item2=_name;
                        continue;
                    case 40:
                        state = 41;
                        parent.dialog._title = "New item";
                        // Shows the summary with Yes and Cancel buttons and waits; state 54 stores
                        // the response before the flow moves to 41.
                        Common.WaitFor("complete", ba, this, parent.dialog._show(parent.itemBuilder.getObject(),"Yes","","Cancel"));
                        state = 54;
                        return;
                    case 41:
                        state = 44;
                        // Any response other than positive, such as Cancel, ends the save without
                        // sending anything.
                        if (_intresult!=B4XViewWrapper.XUI.DialogResponse_Positive){
                            state = 43;
                        }
                        continue;
                    case 43:
                        state = 44;
                        return;
                    case 44:
                        state = 45;
                        // Only the two names are encrypted; the code and the short name go as
                        // plain text. category_id is the spinner index, and post_ids is sent
                        // whatever the category.
                        _nameencrypted = mdlglobals._mysqlaeshelper._encrypt(_name);
                        _item2encrypted = mdlglobals._mysqlaeshelper._encrypt(_item2);
                        _action="create";
                        _mapdata = new Map();
                        _mapdata=Common.createMap(new Object[]{
                                "action",_action,
                                "biz_id",mdlglobals._biz_id,
                                "user_id",mdlglobals._user_id,
                                "item",_nameencrypted,
                                "item2",_item2encrypted,
                                "code",_code,
                                "shortName",_shortname,
                                "category_id", parent._selectedcategory_id,
                                "post_ids",parent._post_ids
                        });
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _rs= new Common.ResumableSubWrapper();
                        // Posts the map to item.php and waits; state 55 logs the result and passes
                        // it on to 45.
                        _rs=_httpjobhelper._postsingleresult("item.php",_mapdata);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 55;
                        return;
                    case 45:
                        state = 48;
                        // Values below 1 count as failure. On success the same value is handed to
                        // _setmealinfo for meal categories.
                        if (_intresult<1){
                            state = 47;
                        }
                        continue;
                    case 47:
                        state = 48;
                        Common.ToastMessageShow(_action+" failed", true);
                        // The save button is shown again so that the user can retry.
                        parent._sbtnsave._mbase.setVisible(true);
                        return;
                    case 48:
                        state = 53;
                        // Meal categories, at or above codeThirteen, hand the result and the name
                        // to the meal items page. Cook-post items reload the item list first.
                        if(parent._selectedcategory_id>=categories.codeThirteen){
                            state = 50;
                            continue;
                        }
                        state = 52;
                        continue;
                    case 50:
                        state = 53;
                        Common.ToastMessageShow("Meal "+Common.SmartStringFormatter("",_name)+" has been created. Please add some items to it", true);
                        b4xpages._mainpage(ba)._mealitemspage._setmealinfo(_intresult,_name,parent._selectedcategory_id);
                        continue;
                    case 52:
                        state = 53;
                        Common.ToastMessageShow("New item created successfully", true);
                        _itemobj = new clsitem();
                        _itemobj._initialize(ba);
                        // Waits for the item list to load; state 56 then refreshes the items page
                        // before the form is cleared.
                        Common.WaitFor("complete", ba, this, _itemobj._loaditems());
                        state = 56;
                        return;
                    case 53:
                        state = -1;
                        // Both success paths end here; state -1 makes the next loop pass return.
                        parent.clearInputs();
                        continue;
                    case 54:
                        state = 41;
                        _intresult = (Integer) result[0];
                        continue;
                    case 55:
                        state = 45;
                        _intresult = (Integer) result[0];
                        Common.LogImpl("639452751","intResult="+BA.NumberToString(_intresult),0);
                        continue;
                    case 56:
                        state = 53;
                        _intresult = (Integer) result[0];
                        b4xpages._mainpage(ba)._itemspage._refreshpage();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Closes the page and refreshes the items page without asking the user, then returns true to
     * the waiting caller.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pgecreateitem parent;

        public ResumableSub_B4XPage_CloseRequest(pgecreateitem parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        // Close this page
                        b4xpages._closepage(ba, parent);

                        // Refresh the items page
                        b4xpages._mainpage(ba)._itemspage._refreshpage();

                        // Returning true lets B4XPages go ahead with closing the page.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }
}
