package com.valviro.baclasring.models;

/** A song: its id and its name, the file name in assets/songs/. */
public class Contact {
    private final int id;
    private final String name;

    public Contact(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
