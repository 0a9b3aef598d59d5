package tai.mengzhu.circle.entity;

/**
 * Posted on EventBus after a note is saved, so the note list reloads.
 */
public class SaveModel {
}
