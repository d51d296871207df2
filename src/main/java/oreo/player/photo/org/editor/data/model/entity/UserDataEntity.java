/*
 * Defines an entity type that carries no fields or behavior.
 */
package oreo.player.photo.org.editor.data.model.entity;

public class UserDataEntity {
}
