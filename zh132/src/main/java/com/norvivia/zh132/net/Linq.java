/*
 * Wraps one list so it can be mapped and then joined in a single expression; each map call builds
 * a new wrapper over a fresh list.
 */
package com.norvivia.zh132.net;

import java.util.ArrayList;
import java.util.List;

/**
 * A list to map and join in one line; a null list counts as empty.
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        // A null list becomes an empty one, so map and join loop zero times instead of failing; a
        // given list is kept by reference.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Mapper<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T t : list) {
            result.add(mapper.apply(t));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // StringBuilder.append prints a null element as "null"; e.g. [1, 2, 3] joined with ",
            // " gives "1, 2, 3", and an empty list gives "".
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public interface Mapper<T, R> {
        R apply(T t);
    }
}
