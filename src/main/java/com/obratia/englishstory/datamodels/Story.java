/*
 * Immutable record of one stories row: its id, name, details, the fav and bookmark flags as
 * booleans, and the audio file name. Being Serializable lets a list of them travel in a Bundle, as
 * the alarm test does.
 */
package com.obratia.englishstory.datamodels;

import java.io.Serializable;

public class Story implements Serializable {
    private final int id;
    private final String name;
    private final String details;
    private final boolean fav;
    private final boolean bookmarked;
    private final String audioFile;

    /**
     * The arguments follow the column order that DBManager reads.
     */
    public Story(int id, String name, String details, boolean fav, boolean bookmarked, String audioFile) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.fav = fav;
        this.bookmarked = bookmarked;
        this.audioFile = audioFile;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public boolean isFav() {
        return fav;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public String getAudioFile() {
        return audioFile;
    }
}
