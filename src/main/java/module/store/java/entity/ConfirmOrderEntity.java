package module.store.java.entity;

/**
 * The reply of the confirm-order request; DetermineOrderActivity passes only its class.
 */
public class ConfirmOrderEntity {
}
