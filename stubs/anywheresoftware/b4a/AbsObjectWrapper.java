// Replacement of the wrapper runtime's object wrapper that the code was written against.
package anywheresoftware.b4a;

public class AbsObjectWrapper {
    private Object object;

    public static <T extends AbsObjectWrapper> T ConvertToWrapper(T wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
