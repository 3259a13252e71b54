/*
 * Models one node of a tagged structure tree: a tag read from the name object passed in, an
 * optional property dictionary and an ordered contents list. The add methods append child
 * elements, marked content and object references to that one list in call order. The text getters
 * read entries from the properties and return null when there are none, or -1 for the revision.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StructElement
{
    private final String tag;
    private final pr properties;
    private final List<Object> contents;

    public StructElement(wr name, pr properties) {
        // A null name leaves the tag null.
        this.tag = name == null ? null : name.i;
        this.properties = properties;
        // The list starts empty and getContents hands it out directly, so changes made by callers
        // show up here.
        this.contents = new ArrayList<>();
    }

    public static StructElement create(wr structureType, pr attributes) {
        // Only wr.x yields an ArtifactElement. Every other type, including null, yields a plain StructElement.
        if (wr.x.equals(structureType)) {
            return new ArtifactElement(attributes);
        } else {
            return new StructElement(structureType, attributes);
        }
    }

    public void addChild(StructElement child) {
        getContents().add(child);
    }

    public void addMarkedContent(MarkedTextPosition markedContent) {
        getContents().add(markedContent);
    }

    public void addObjectReference(ElementXObject objectRef) {
        getContents().add(objectRef);
    }

    public String getAlternateText() {
        if (getProperties() == null) {
            return null;
        }
        return getProperties().Y(wr.p);
    }

    public String getActualText() {
        if (getProperties() == null) {
            return null;
        }
        return getProperties().Y(wr.t);
    }

    /**
     * Get contents list, holding everything passed to the add methods.
     *
     * @return contents list
     */
    public List<Object> getContents() {
        return contents;
    }

    public String getLanguage() {
        if (getProperties() == null) {
            return null;
        }
        return getProperties().Y(wr.c1);
    }

    public String getTitle() {
        if (getProperties() == null) {
            return null;
        }
        // Unlike the other text getters, the title is read with X rather than Y.
        return getProperties().X(wr.l2);
    }

    public int getStructuralRevision() {
        if (getProperties() == null) {
            return -1;
        }
        return getProperties().U(wr.G2, null, -1);
    }

    public pr getProperties() {
        return properties;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // contents prints through List.toString, so nested elements appear with their own
        // toString.
        return "tag=" + tag + ", properties=" + properties + ", contents=" + contents;
    }
}
