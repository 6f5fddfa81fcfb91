// Stand-in for the B4A runtime's IntentWrapper: an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

/**
 * Unlike B4A's IntentWrapper, this one has no Action, GetData, ExtrasToString or Flags getter.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String Action, String Uri) {
        Intent i = new Intent(Action);
        if (Uri != null && Uri.length() > 0) {
            i.setData(android.net.Uri.parse(Uri));
        }
        setObject(i);
    }

    /** "package/class" (a class starting with "." is in that package); a bare name is a package. */
    public void SetComponent(String Component) {
        ComponentName cn = ComponentName.unflattenFromString(Component);
        if (cn != null) {
            getObject().setComponent(cn);
        } else {
            getObject().setPackage(Component);
        }
    }

    public void SetType(String Type) {
        Intent i = getObject();
        if (i.getData() != null) {
            i.setDataAndType(i.getData(), Type);
        } else {
            i.setType(Type);
        }
    }

    public void AddCategory(String Category) {
        getObject().addCategory(Category);
    }

    public void setFlags(int Flags) {
        getObject().setFlags(Flags);
    }

    public void PutExtra(String Name, Object Value) {
        Intent i = getObject();
        if (Value instanceof String) {
            i.putExtra(Name, (String) Value);
        } else if (Value instanceof Boolean) {
            i.putExtra(Name, (Boolean) Value);
        } else if (Value instanceof Integer) {
            i.putExtra(Name, (Integer) Value);
        } else if (Value instanceof Long) {
            i.putExtra(Name, (Long) Value);
        } else if (Value instanceof Double) {
            i.putExtra(Name, (Double) Value);
        } else if (Value instanceof String[]) {
            i.putExtra(Name, (String[]) Value);
        } else if (Value instanceof Parcelable) {
            i.putExtra(Name, (Parcelable) Value);
        } else if (Value instanceof CharSequence) {
            i.putExtra(Name, (CharSequence) Value);
        } else {
            i.putExtra(Name, (Serializable) Value);
        }
    }

    public boolean HasExtra(String Name) {
        return getObject().hasExtra(Name);
    }

    public Object GetExtra(String Name) {
        return getObject().getExtras() == null ? null : getObject().getExtras().get(Name);
    }
}
