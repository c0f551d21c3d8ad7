package model;

import app.model.MessageResponse;

/** Reply of the daily recommendations' grant-photo-access call (its message and status). */
public class GrantPhotoAcceptResult extends MessageResponse {
}
