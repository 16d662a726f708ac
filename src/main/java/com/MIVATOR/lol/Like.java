/*
 * Pairs a numeric id with a drawable resource id; both are set once by the constructor and only
 * read afterwards.
 */
package com.MIVATOR.lol;

/**
 * One like choice: its id, sent to the server, and the drawable shown for it.
 */
public class Like {

    private int id;
    private int picture;

    public Like(int id, int picture) {
        this.id = id;
        this.picture = picture;
    }

    public int getId() {
        return id;
    }

    public int getPicture() {
        return picture;
    }

}
