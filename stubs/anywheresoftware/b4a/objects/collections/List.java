// Replacement of the wrapper runtime's List that the code was written against.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper {
    @SuppressWarnings("unchecked")
    private ArrayList<Object> list() {
        return (ArrayList<Object>) getObject();
    }

    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void AddAll(List other) {
        list().addAll(other.list());
    }

    public Object Get(int index) {
        return list().get(index);
    }
}
