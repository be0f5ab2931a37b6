// Part of the Firebase Realtime Database stand-in: turns Java values and beans into stored values (maps, String, Long, Double, Boolean) and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    // Children are kept in key order: integer keys first by value, then the rest as strings (push keys sort by time).
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long x = asIndex(a);
            Long y = asIndex(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private Values() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    private static Long asIndex(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? value : null;
    }

    // Java value -> stored value; null (or an empty node) means "nothing here".
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) put(node, String.valueOf(index++), item);
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String key = propertyOfGetter(getter);
                if (key != null) put(node, key, invoke(getter, value));
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                        && !node.containsKey(field.getName())) {
                    try {
                        put(node, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) node.put(key, stored);
    }

    // getUserid() -> "userid", isOpen() -> "open"
    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) return null;
        String name = method.getName();
        String property = null;
        if (name.startsWith("get") && name.length() > 3) {
            property = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            property = name.substring(2);
        }
        if (property == null) return null;
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            throw new RuntimeException("Could not call " + method, e);
        }
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> node = newNode();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            node.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Stored value -> Java value of the asked type (beans by their no-arg constructor, then setters or fields).
    @SuppressWarnings("unchecked")
    static <T> T toJava(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class) return (T) value;
        if (type == String.class) {
            if (value instanceof Map) throw cannotConvert(value, type);
            // Any non-map value becomes its text here, so a stored number reads back as "5";
            // Firebase refuses to turn a non-string value into a String.
            return (T) value.toString();
        }
        if (type == Boolean.class || type == boolean.class) {
            if (!(value instanceof Boolean)) throw cannotConvert(value, type);
            return (T) value;
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (!(value instanceof Number)) throw cannotConvert(value, type);
            Number number = (Number) value;
            if (type == long.class || type == Long.class) return (T) Long.valueOf(number.longValue());
            // Narrowing here wraps or truncates silently, so 3000000000 gives the int -1294967296;
            // Firebase throws for numbers outside the target type's range.
            if (type == int.class || type == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (type == double.class || type == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == float.class || type == Float.class) return (T) Float.valueOf(number.floatValue());
            if (type == short.class || type == Short.class) return (T) Short.valueOf(number.shortValue());
            if (type == byte.class || type == Byte.class) return (T) Byte.valueOf(number.byteValue());
            throw cannotConvert(value, type);
        }
        if (type.isEnum()) return (T) Enum.valueOf((Class<Enum>) type, value.toString());
        if (!(value instanceof Map)) throw cannotConvert(value, type);
        Map<String, Object> node = (Map<String, Object>) value;
        if (type.isAssignableFrom(TreeMap.class)) return (T) node;
        if (type.isAssignableFrom(ArrayList.class)) return (T) new ArrayList<>(node.values());
        return toBean(node, type);
    }

    private static <T> T toBean(Map<String, Object> node, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(type.getName() + " needs a constructor without arguments", e);
        }
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            String key = entry.getKey();
            Method setter = findSetter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
            if (setter != null) {
                Class<?> parameter = setter.getParameterTypes()[0];
                invoke(setter, bean, toJava(entry.getValue(), parameter));
                continue;
            }
            Field field = findField(type, key);
            if (field != null) {
                try {
                    field.setAccessible(true);
                    field.set(bean, toJava(entry.getValue(), field.getType()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) return method;
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) return field;
            }
        }
        return null;
    }

    private static RuntimeException cannotConvert(Object value, Class<?> type) {
        return new IllegalArgumentException("Can't convert object of type " + value.getClass().getName()
                + " to type " + type.getName());
    }
}
