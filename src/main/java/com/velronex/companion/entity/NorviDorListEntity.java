package com.velronex.companion.entity;

import java.util.ArrayList;
import java.util.List;

public class NorviDorListEntity {
    private List<NorviDorEntity> norviDor;

    public List<NorviDorEntity> getNorviDor() {
        // When no list was set, each call returns a new empty list, and anything added to it is
        // not kept.
        if (norviDor == null) {
            return new ArrayList<>();
        }
        return norviDor;
    }

    public void setNorviDor(List<NorviDorEntity> norviDor) {
        this.norviDor = norviDor;
    }
}
