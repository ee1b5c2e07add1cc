/*
 * Wraps a list for chained transforms: map builds a new list eagerly, and join renders it with a
 * separator; a null source acts as an empty list.
 */
package com.weltanor.dzjfj404.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表变换
 */
public class Linq<T> {
    public interface Function<T, R> {
        R apply(T t);
    }

    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T t : list) result.add(function.apply(t));
        return new Linq<>(result);
    }

    /**
     * For [1, 2, 3] and ", " the result is "1, 2, 3"; null elements print as null.
     */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
