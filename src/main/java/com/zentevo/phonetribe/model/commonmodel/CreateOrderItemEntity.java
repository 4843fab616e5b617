package com.zentevo.phonetribe.model.commonmodel;

/** An order to settle (the pay dialog keeps a field of this type but reads nothing from it). */
public class CreateOrderItemEntity {
}
