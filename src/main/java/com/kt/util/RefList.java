package com.kt.util;

import com.kt.annotation.DontObfuscate;
import com.kt.annotation.DontShrink;
import com.kt.annotation.Reflectable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RefList<E> implements KCollection<E>, Serializable {
    /**
     * <code>head</code> info<br>
     */
    private transient Item<E> head = null;

    /**
     * <CODE>regCount</CODE> Item regist count
     */
    private transient int regCount = 0;

    /**
     * setHead
     * 
     * @param item
     */
    public void setHead(Item<E> item) {
        if (!containsItem(item)) {
            return;
        }
        head = item;
    }

    /**
     * <CODE>firstElement</CODE> this method gets the object at the head
     * of this RefList, or it returns null<br>
     * the object: <B>at, (!!)</B> the head, or null
     */
    public E firstElement() {
        if (regCount != 0) {
            return head.getObject();
        } else {
            return null;
        }
    }

    /**
     * <CODE>lastElement</CODE> this method gets the object at the tail
     * of this RefList, or it returns null<br>
     * the object: <B>at, (!!)</B> the tail, or null
     */
    public E lastElement() {
        if (regCount != 0) {
            return head.prevItem.getObject();
        } else {
            return null;
        }
    }

    /**
     * <CODE>elementAt</CODE> this method gets the object at the
     * argument<CODE>(idx)</CODE>. 0, 1, ... count forward from the
     * head, -1, -2, ... count backward from the head<br>
     * 
     * @param idx
     * @return the object
     */
    public E elementAt(int idx) {
        return itemAt(idx).getObject();
    }

    /**
     * <CODE>itemAt</CODE> this method gets the Item at the
     * arguement<CODE>(idx)</CODE>. 0, 1, ... count forward from the
     * head, -1, -2, ... count backward from the head<br>
     * 
     * @param idx
     * @return the Item
     */
    public Item<E> itemAt(int idx) {
        Item<E> rItem = head;
        if (idx >= 0) {
            for (int i = 0; i < idx; i++) {
                rItem = rItem.nextItem;
            }
        } else {
            for (int i = 0; i > idx; i--) {
                rItem = rItem.prevItem;
            }
        }
        return rItem;
    }

    /**
     * <CODE>itemAt</CODE> this method gets the Item if the Item's
     * <CODE>Item.getObject()</CODE> == <CODE>obj</CODE><br>
     * the Item: <B>at, (!!)</B> start head<br>
     * 
     * @param obj
     * @return the Item
     */
    public Item<E> itemAt(Object obj) {
        Item<E> rItem = head;
        for (int i = 0; i < regCount; i++) {
            if (rItem.getObject() == obj) {
                return rItem;
            }
            rItem = rItem.nextItem;
        }
        return null;
    }

    /**
     * size
     * 
     * @return int
     */
    public int size() {
        return regCount;
    }

    /**
     * addElement
     * 
     * @param obj
     * @return boolean
     */
    public boolean addElement(E obj) {
        if (obj == null) {
            return false;
        }
        if (head == null) {
            insertElementAt(obj, head);
        } else {
            insertElementAt(obj, head.prevItem);
        }
        return true;
    }

    /**
     * <CODE>removeAllElements</CODE> this method will remove all the
     * items
     */
    public void removeAllElements() {
        int crtCount = regCount;
        for (int i = 0; i < crtCount; i++) {
            removeItemAt(head);
        }
    }

    /**
     * <CODE>removeElement</CODE> this method will remove the first
     * item that <CODE>Item.object == obj</CODE>
     * 
     * @param obj
     * @return Item<E>
     */
    public Item<E> removeElement(Object obj) {
        Item<E> item = null;
        Item<E> crtItem = head;
        for (int i = 0; i < regCount; i++) {
            if (crtItem.getObject() == obj) {
                item = crtItem;
                break;
            }
            crtItem = crtItem.nextItem;
        }
        if (item != null) {
            return removeItemAt(item);
        } else {
            return null;
        }
    }

    /**
     * removeItemAt<br>
     * 削除した項目の前の項目を返す
     * 
     * @param item
     *            Item
     * @return Item
     */
    public Item<E> removeItemAt(Item<E> item) {
        if (item == null || head == null || item.nextItem == null) {
            return null;
        }
        Item<E> rItem = null;
        if (regCount > 1) {
            if (item == head) {
                head = item.nextItem;
            }
            item.prevItem.nextItem = item.nextItem;
            rItem = item.nextItem.prevItem = item.prevItem;

            item.prevItem = null;
            item.nextItem = null;
            item = null;
        } else {
            head = rItem = null;
        }
        regCount--;
        return rItem;
    }

    /**
     * <CODE>contain</CODE> this method will check to find the same
     * object of <CODE>Item.object</CODE><br>
     * 
     * @param obj
     * @return boolean true: found
     */
    public boolean contains(Object obj) {
        Item<E> item = head;
        for (int i = 0; i < regCount; i++) {
            if (item.getObject() == obj) {
                return true;
            }
            item = item.nextItem;
        }
        return false;
    }

    /**
     * <CODE>containsItem</CODE> this method will check to find the
     * same object of <CODE>arg:Item</CODE><br>
     * 
     * @param item
     * @return boolean true: found
     */
    private boolean containsItem(Item<E> item) {
        Item<E> crtItem = head;
        for (int i = 0; i < regCount; i++) {
            if (item == crtItem) {
                return true;
            }
            crtItem = crtItem.nextItem;
        }
        return false;
    }

    /**
     * <CODE>insertElementAt</CODE> this method will add the object
     * after the item at <CODE>index</CODE> and return the new Item<br>
     * 
     * @param obj
     * @param index
     * @return Item
     */
    public Item<E> insertElementAt(E obj, int index) {
        if (obj == null) {
            return null;
        }
        if (index < 0 || !(index < regCount)) {
            return null;
        }
        Item<E> item = null;
        Item<E> crtItem = head;
        for (int i = 0; i < regCount; i++) {
            if (i == index) {
                item = crtItem;
                break;
            }
            crtItem = crtItem.nextItem;
        }
        return insertElementAt(obj, item);
    }

    /**
     * insertElementAt<br>
     * 
     * @param obj
     *            Object
     * @param after
     *            Item
     * @return Item
     */
    public Item<E> insertElementAt(E obj, Item<E> after) {
        // a null after Item is only allowed while the list is empty
        if ((after == null && head != null) || obj == null) {
            return null;
        }
        // check the after Item
        if (!containsItem(after) && !(head == null)) {
            return null;
        }

        Item<E> item = new Item<E>(obj);
        if (after == null) {
            item.prevItem = item;
            item.nextItem = item;
            head = item;
        } else {
            item.prevItem = after;
            item.nextItem = after.nextItem;
            after.nextItem.prevItem = item;
            after.nextItem = item;
        }

        regCount++;
        return item;
    }

    /**
     * getCopy
     * 
     * @return RefList
     */
    public RefList<E> getCopy() {
        RefList<E> copyRef = new RefList<E>();
        for (int i = 0; i < this.size(); i++) {
            copyRef.addElement(elementAt(i));
        }
        return copyRef;
    }

    /**
     * <CODE>swap</CODE> this method will change the object of Item
     * 
     * @param item1
     * @param item2
     */
    public <T> void swap(Item<T> item1, Item<T> item2) {
        T obj = item1.getObject();
        item1.setObject(item2.getObject());
        item2.setObject(obj);
    }

    /**
     * 两个item之间删除
     * 
     * @param startItem
     *            Item
     * @param endItem
     *            Item
     * @param forward
     *            boolean 方向
     * @return boolean
     */
    public boolean deleteAtoB(Item<E> startItem, Item<E> endItem, boolean forward) {
        // get start/end
        Item<E> begin = null, end = null;
        Item<E> crtItem = head;

        // １つしかない場合
        if (startItem == endItem && startItem != null) {
            this.removeItemAt(startItem);
            return true;
        }

        for (int i = 0; i < regCount; i++) {
            if (crtItem == startItem) {
                begin = crtItem;
            } else if (crtItem == endItem) {
                end = crtItem;
            }
            if (begin != null && end != null) {
                break;
            }
            crtItem = crtItem.nextItem;
        }

        if (begin == null || end == null) {
            return false;
        }

        // delete
        int count = regCount;
        crtItem = begin;
        for (int i = 0; i < count; i++) {
            Item<E> nextItem = forward ? crtItem.nextItem : crtItem.prevItem;
            removeItemAt(crtItem);
            if (crtItem == end) {
                break;
            }
            crtItem = nextItem;
        }

        return true;
    }

    /**
     * 前后反転
     */
    public void flip() {
        if (regCount < 2) {
            return;
        }
        Item<E> crtItem = head;
        Item<E> endItem = head.nextItem;
        Item<E> swapItem;

        do {
            swapItem = head.prevItem;
            removeItemAt(swapItem);
            insertElementAt(swapItem.getObject(), crtItem);
            crtItem = crtItem.nextItem;
        } while (swapItem != endItem);
    }

    /**
     * <CODE>hashCode</CODE> this method will be used the same as
     * java.util.List<br>
     * return int
     */
    public int hashCode() {
        int hashCode = 1;
        Item<E> thisItem = head;

        for (int i = 0; i < regCount; i++) {
            E obj = thisItem.getObject();
            hashCode = 31 * hashCode + (obj == null ? 0 : obj.hashCode());

            thisItem = thisItem.nextItem;
        }
        return hashCode;
    }

    /**
     * equals<br>
     * 
     * @param obj
     *            Object
     * @return boolean true
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof RefList) == false) {
            return false;
        }

        RefList refList = (RefList) obj;

        if (regCount != refList.regCount) {
            return false;
        }

        Item thisItem = head;
        Item argItem = refList.head;
        for (int i = 0; i < regCount; i++) {
            Object thisObj = thisItem.getObject();
            Object argObj = argItem.getObject();

            if (thisObj == null ? argObj != null : !thisObj.equals(argObj)) {
                return false;
            }

            thisItem = thisItem.nextItem;
            argItem = argItem.nextItem;
        }

        return true;
    }

    /**
     * <CODE>RefList</CODE> this constructor will be used to create a
     * new RefList<br>
     */
    public RefList() {
        super();
    }

    /**
     * <CODE>RefList</CODE> this constructor will be used to create a
     * new RefList<br>
     * 
     * @param size
     */
    public RefList(String size) {
    }

    /**
     * <CODE>writeObject</CODE> this method used for serialization
     * 
     * @param out
     *            ObjectOutputStream
     */
    @DontShrink
    @DontObfuscate
    @Reflectable
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        Item<E> crtItem = head;
        out.writeInt(regCount);
        if (regCount > 0) {
            for (int i = 0; i < regCount; i++) {
                out.writeObject(crtItem.getObject());
                crtItem = crtItem.nextItem;
            }
        }
    }

    /**
     * <CODE>readObject</CODE> this method used for deserialization
     * 
     * @param in
     *            ObjectInputStream
     */
    @DontShrink
    @DontObfuscate
    @Reflectable
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();

        int tmpCount = in.readInt();
        for (int i = 0; i < tmpCount; i++) {
            this.addElement((E) in.readObject());
        }
    }
}
