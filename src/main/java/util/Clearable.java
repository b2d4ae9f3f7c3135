package util;

public interface Clearable {
    void clear();
}
