/*
 * Applies uniform automatic text sizing to a view through the androidx TextViewCompat helper,
 * wrapped in a B4A class. Callers run _initialize first, which builds the class's BA context and
 * runs _class_globals; _applystyle itself needs only the view it is given. The sub lookup table is
 * loaded by reflection once and shared by all instances through a static map.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clstextviewhelper
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

  /**
   * Shared by all instances: the first instance's initialization fills it, and each later BA
   * receives it so that reflection over the class runs only once.
   */
  private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

  private void innerInitialize(BA _ba) throws Exception {
    // This guard makes a repeated _initialize call reuse the existing BA instead of rebuilding it.
    if (ba == null) {
      ba = new BA(_ba,
        this,
        htSubs,
        "com.valrobex.quisila.clstextviewhelper");

      // For the first instance, htSubs is still null when it is passed to the BA constructor
      // above, so the table is loaded here and then cached.
      if (htSubs == null) {
        ba.loadHtSubs(this.getClass());

        htSubs = ba.htSubs;
      }
    }

    // In shell mode, _class_globals is looked up with a parameter of this class's type and invoked
    // with a null argument; otherwise the BA raises class_globals as an event.
    if (BA.isShellModeRuntimeCheck(ba)) {
      this.getClass()
        .getMethod(
          "_class_globals",
          com.valrobex.quisila.clstextviewhelper.class)
        .invoke(this, new Object[] { null });
    } else {
      ba.raiseEvent2(null, true, "class_globals", false);
    }
  }

  public anywheresoftware.b4a.keywords.Common commonLibrary = null;

  public b4a.example.dateutils dateUtils = null;

  public com.valrobex.quisila.main main = null;

  public com.valrobex.quisila.intenthelper intentHelper = null;

  public com.valrobex.quisila.starter starter = null;

  public com.valrobex.quisila.product product = null;

  public com.valrobex.quisila.bizstable bizStable = null;

  public com.valrobex.quisila.categories categories = null;

  public com.valrobex.quisila.cookposts cookPosts = null;

  public com.valrobex.quisila.datehelper dateHelper = null;

  public com.valrobex.quisila.daysofweek daysOfWeek = null;

  public com.valrobex.quisila.ddgviewhelper ddgViewHelper = null;

  public com.valrobex.quisila.driverordermenu driverOrderMenu = null;

  public com.valrobex.quisila.grocerysections grocerySections = null;

  public com.valrobex.quisila.httpjobresultcodes httpJobResultCodes = null;

  public com.valrobex.quisila.itemstable itemsTable = null;

  public com.valrobex.quisila.kvskeys kvsKeys = null;

  public com.valrobex.quisila.lightthemedialog lightThemeDialog = null;

  public com.valrobex.quisila.mainmenu mainMenu = null;

  public com.valrobex.quisila.mateordermenu mateOrderMenu = null;

  public com.valrobex.quisila.mdlglobals mdlGlobals = null;

  public com.valrobex.quisila.mdlsecurity mdlSecurity = null;

  public com.valrobex.quisila.mealitemstable mealItemsTable = null;

  public com.valrobex.quisila.orderhelper orderHelper = null;

  public com.valrobex.quisila.orderitemstable orderItemsTable = null;

  public com.valrobex.quisila.orderitemstatuses orderItemStatuses = null;

  public com.valrobex.quisila.orderstable ordersTable = null;

  public com.valrobex.quisila.orderstatuses orderStatuses = null;

  public com.valrobex.quisila.ordertypes orderTypes = null;

  public com.valrobex.quisila.overviewcolors overviewColors = null;

  public com.valrobex.quisila.pageids pageIds = null;

  public com.valrobex.quisila.paymentmethods paymentMethods = null;

  public com.valrobex.quisila.sethelper setHelper = null;

  public com.valrobex.quisila.starthourhelper startHourHelper = null;

  public com.valrobex.quisila.statuses statuses = null;

  public com.valrobex.quisila.stringhelper stringHelper = null;

  public com.valrobex.quisila.svcflp svcFlp = null;

  public com.valrobex.quisila.svclog svcLog = null;

  public com.valrobex.quisila.timehelper timeHelper = null;

  public com.valrobex.quisila.userstable usersTable = null;

  public com.valrobex.quisila.usertypes userTypes = null;

  public com.valrobex.quisila.b4xcollections b4xCollections = null;

  public com.valrobex.quisila.b4xpages b4xPages = null;

  public com.valrobex.quisila.xuiviewsutils xuiViewsUtils = null;

  public com.valrobex.quisila.httputils2service httpUtils2Service = null;

  /**
   * Returns an empty string, which is the result of every sub in this class.
   */
  public String _initialize(BA ba) throws Exception {
    innerInitialize(ba);
    return "";
  }

  public String _applystyle(anywheresoftware.b4a.objects.ConcreteViewWrapper _txt)
      throws Exception {

    // Static initialization binds the JavaObject to the class itself rather than to an instance,
    // so RunMethod calls its static methods.
    anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
    _jo.InitializeStatic("androidx.core.widget.TextViewCompat");
    // The wrapped object must be a TextView for the method to match. The value 1 is
    // TextViewCompat's uniform auto-size type, which scales text to fit the view using the default
    // minimum, maximum and step sizes.
    _jo.RunMethod("setAutoSizeTextTypeWithDefaults",
      new Object[] { _txt.getObject(), 1 });

    return "";
  }

  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    // Stores the sender for code that reads it, then reports every sub name as not handled by this
    // delegator.
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
  }

  /**
   * No class-level variables are declared, so this does nothing beyond returning an empty string.
   */
  public String _class_globals() throws Exception {
    return "";
  }

}
