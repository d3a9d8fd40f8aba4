/*
 * Growable list of ints backed by an array that starts with 8 slots.
 */
package mobi.lannevel.client.camera;

public class IntList {

    private int[] elements = new int[8];

    private int size = 0;

    public void add(int value){
        // Grow the backing array by doubling when full
        if (elements.length == size){
            // Reached only when size equals length, so capacity goes 8, 16, 32.
            int[] copy = new int[size + size];
            System.arraycopy(elements, 0, copy, 0, size);
            elements = copy;
        }
        elements[size++] = value;
    }

    public int size(){
        return size;
    }

    public int[] toArray(int[] array){
        // A null or too-short array is replaced. A longer one keeps its slots past size unchanged.
        if (array == null || array.length < size){
            array = new int[size];
        }
        System.arraycopy(elements, 0, array, 0, size);
        return array;
    }
}
