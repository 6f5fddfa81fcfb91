// Stand-in for the B4A runtime's B4AClass: implemented by every B4X class.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getActivityBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The BA of the activity this object lives in: the top of its BA's parent chain. */
        @Override
        public BA getActivityBA() {
            return ba == null ? null : ba.getActivityBA();
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
