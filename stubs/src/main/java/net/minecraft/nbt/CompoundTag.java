// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named values, numbers kept as Number.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    // 99 is any number, 10 a compound, 8 a string, 1 a byte or boolean, 3 an int
    public boolean m_128425_(String key, int type) {
        Object v = tags.get(key);
        return switch (type) {
            case 99 -> v instanceof Number;
            case 10 -> v instanceof CompoundTag;
            case 8 -> v instanceof String;
            case 1 -> v instanceof Byte;
            case 3 -> v instanceof Integer;
            // Other type ids match any stored value here, whereas the game's CompoundTag requires
            // the stored tag's id to equal the one asked for.
            default -> v != null;
        };
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, value);
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        Object old = tags.put(key, value);
        return old instanceof Tag t ? t : null;
    }

    private Number number(String key) {
        return tags.get(key) instanceof Number n ? n : 0;
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public Tag m_128423_(String key) {
        // Gives null for numbers and strings, which this stub keeps unwrapped, where the game
        // returns their tags; m_128365_ likewise returns null when replacing them.
        return tags.get(key) instanceof Tag t ? t : null;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
