/*
 * Describes one section of an article: an id, heading, body and tagline, plus an image and a video
 * that may be null. Values go in through setters and come back unchanged through getters.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.Objects;

public class MagazineSection implements Serializable {
    private String id;
    private String heading;
    private String body;
    private String tagline;
    private MagazineImage image;
    private MagazineVideo video;

    public String getBody() {
        return body;
    }

    public String getHeading() {
        return heading;
    }

    public String getId() {
        return id;
    }

    public MagazineImage getImage() {
        return image;
    }

    public String getTagline() {
        return tagline;
    }

    public MagazineVideo getVideo() {
        return video;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(MagazineImage image) {
        this.image = image;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setVideo(MagazineVideo video) {
        this.video = video;
    }

    /**
     * Compares all six fields, with null matching null, and hashCode hashes the same six. The
     * image is compared through MagazineImage.equals. MagazineVideo keeps Object's equality, so
     * two sections match only if they share the same video object or both have none.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineSection)) {
            return false;
        }
        MagazineSection other = (MagazineSection) obj;
        return Objects.equals(id, other.id) && Objects.equals(heading, other.heading) && Objects.equals(body, other.body) && Objects.equals(tagline, other.tagline) && Objects.equals(image, other.image) && Objects.equals(video, other.video);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, heading, body, tagline, image, video);
    }
}
