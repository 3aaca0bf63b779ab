/*
 * Generic list-editing contract for adapters: read by position, add or insert, bulk add, remove by
 * item or position, contains, clear, and replace items.
 */
package com.alnora.common.imgsel.adapter;

import java.util.List;

public interface DataHelper<T> {
    public T getData(int position);

    public boolean remove(T data);

    public void remove(int position);

    boolean addAll(List<T> list);

    boolean addAll(int index, List<T> list);

    boolean contains(T data);

    public void add(T data);

    public void add(int position, T data);

    public void clear();

    public void modify(T dest, T src);

    public void modify(int position, T data);
}
