// Replacement of the wrapper runtime's Map that the code was written against.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper {
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    private MyMap map() {
        return (MyMap) getObject();
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return map().put(key, value);
    }

    public Object Get(Object key) {
        return map().get(key);
    }

    public boolean ContainsKey(Object key) {
        return map().containsKey(key);
    }
}
