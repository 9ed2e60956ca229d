package aistudio.aiheadshot.aiart.model;

import java.io.Serializable;

/**
 * One entry of a server response's faces list. No member of it is read, so none is declared; Gson
 * skips the entry's keys.
 */
public class ImageFace implements Serializable {
}
